/*
 * Makes a line icon's width, height and URL Parcelable. It has no nested objects, so it ends the
 * write chain that a station and its line start. The two ints come first, then the URL.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class MetroMapStationLineIcon(
    val width: Int,
    val height: Int,
    val url: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(width)
            writeInt(height)
            writeString(url)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MetroMapStationLineIcon> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                MetroMapStationLineIcon(
                    width = readInt(),
                    height = readInt(),
                    url = readString()!!
                )
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<MetroMapStationLineIcon?> = arrayOfNulls(size)
        }
    }

}
