package com.lormelia.scarryicescreammcpe.viewLormelia.tabs

import com.lormelia.scarryicescreammcpe.model.ResourceType

class AddOnsTabFragment : BaseTabFragment() {
    override val resourceType = ResourceType.AddOns
}
