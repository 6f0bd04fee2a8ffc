/*
 * Parcelable pair of an optional advantage type and body text, where the enum is sent as an int
 * presence flag followed by its constant name.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class MaximaAdventageItem(
    val icon: AdvantageType?,
    val body: String?,
) : Parcelable {

    /**
     * Reads in the exact order writeToParcel wrote; a nonzero flag means an enum name string
     * follows, and valueOf throws if that name matches no constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { AdvantageType.valueOf(parcel.readString()!!) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        icon?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: with(parcel) {
            writeInt(0)
        }
        parcel.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaximaAdventageItem> {
        override fun createFromParcel(parcel: Parcel): MaximaAdventageItem {
            return MaximaAdventageItem(parcel)
        }

        override fun newArray(size: Int): Array<MaximaAdventageItem?> {
            return arrayOfNulls(size)
        }
    }

}
