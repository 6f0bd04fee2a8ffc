/*
 * Makes a station line Parcelable. writeToParcel writes the name and color, then lets the icon
 * append its own fields. CREATOR reads them back in that order by calling the icon's CREATOR on
 * the same parcel.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class MetroMapStationLine(
    val name: String,
    val color: String,
    val icon: MetroMapStationLineIcon
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(color)
            // The icon's fields follow directly with no marker, so a reader must know their
            // layout.
            icon.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MetroMapStationLine> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                MetroMapStationLine(
                    name = readString()!!,
                    color = readString()!!,
                    icon = MetroMapStationLineIcon.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<MetroMapStationLine?> = arrayOfNulls(size)
        }
    }

}
