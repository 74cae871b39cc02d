package com.lormelia.scarryicescreammcpe.viewLormelia.tabs

import com.lormelia.scarryicescreammcpe.model.ResourceType

class MapsTabFragment : BaseTabFragment() {
    override val resourceType = ResourceType.Maps
}
