package com.lormelia.scarryicescreammcpe.viewLormelia

/** What the search list's click handler reaches the search screen through. */
class SearchSetupHolder(val activity: SearchActivityLormelia)
