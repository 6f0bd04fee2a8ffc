/*
 * Carries a station's id, svg id, name and line, and lets Android pass it between components
 * through a Parcel. writeToParcel writes the id, svgId and name, then hands the same parcel to the
 * line. CREATOR reads the fields back in that same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class MetroMapStation(
    val id: Long,
    val svgId: String,
    val name: String,
    val line: MetroMapStationLine
) : Parcelable {

    override fun describeContents(): Int {
        // Zero means no file descriptors are flattened into the parcel.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(svgId)
            writeString(name)
            line.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MetroMapStation> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads must follow writeToParcel's order exactly, and a null string fails at the
                // !! check.
                MetroMapStation(
                    id = readLong(),
                    svgId = readString()!!,
                    name = readString()!!,
                    line = MetroMapStationLine.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<MetroMapStation?> = arrayOfNulls(size)
        }
    }

}
