/*
 * A singleton pay mode item: equality holds only against itself, and hashCode is a fixed constant.
 */
package model.paymode

object PayModeSPayItem : PayModeItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayModeSPayItem) return false
        return true
    }

    override fun hashCode(): Int = -1938464398

    override fun toString(): String = "PayModeSPayItem"
}
