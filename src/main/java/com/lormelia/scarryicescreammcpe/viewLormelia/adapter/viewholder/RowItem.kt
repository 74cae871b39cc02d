/*
 * Serializable base for list rows, and every instance reports the Item type constant, never Ad.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder

import java.io.Serializable

abstract class RowItem: Serializable {
    val type = Item

    companion object{
        const val Item = 1
        const val Ad = 2
    }
}
