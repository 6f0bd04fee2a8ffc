/*
 * Converts a metro station to and from an Android Parcel. writeToParcel writes the fields in a
 * fixed order and Creator.createFromParcel reads them back in that same order, so a change to one
 * side must be mirrored in the other. Each nullable value after name is preceded by an int flag: 0
 * for null, 1 for present.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class LeClickMetroStation(
    val id: Long,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?,
    val lines: List<LeClickLines>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // writeDouble has no null form, so a flag goes first: latitude 55.75 writes 1 then 55.75,
        // and null writes only 0.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (lines == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many items follow; an empty list writes 1 then 0 and
            // reads back as empty, not null.
            parcel.writeInt(lines.size)
            for (i in lines.indices) lines[i].writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<LeClickMetroStation> {
        override fun createFromParcel(parcel: Parcel): LeClickMetroStation {
            val id = parcel.readLong()
            val name = parcel.readString()
            // A double is read only when the flag is non-zero, matching the writer.
            val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val lines = if (parcel.readInt() == 0) {
                null
            } else {
                val lineCount = parcel.readInt()
                val lines = ArrayList<LeClickLines>(lineCount)
                for (i in 0 until lineCount) {
                    // Each item must consume exactly what its writeToParcel wrote, or the items
                    // after it are read out of step.
                    lines.add(LeClickLines.CREATOR.createFromParcel(parcel))
                }
                lines
            }
            return LeClickMetroStation(
                id,
                name,
                latitude,
                longitude,
                lines
            )
        }

        override fun newArray(size: Int): Array<LeClickMetroStation?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeClickMetroStation> = Creator()
    }
}
