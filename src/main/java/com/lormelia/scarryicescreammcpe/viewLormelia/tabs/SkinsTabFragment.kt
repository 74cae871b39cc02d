package com.lormelia.scarryicescreammcpe.viewLormelia.tabs

import com.lormelia.scarryicescreammcpe.model.ResourceType

class SkinsTabFragment : BaseTabFragment() {
    override val resourceType = ResourceType.Skins
}
