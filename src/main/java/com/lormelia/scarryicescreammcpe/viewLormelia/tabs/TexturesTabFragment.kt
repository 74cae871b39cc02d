package com.lormelia.scarryicescreammcpe.viewLormelia.tabs

import com.lormelia.scarryicescreammcpe.model.ResourceType

class TexturesTabFragment : BaseTabFragment() {
    override val resourceType = ResourceType.Textures
}
