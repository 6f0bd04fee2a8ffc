/*
 * Holds an optional name and color and parcels them as two strings in a fixed order, so the
 * Creator must read them back in that same order, name first.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class LeClickLines(
    val name: String?,
    val color: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LeClickLines> {
        override fun createFromParcel(parcel: Parcel): LeClickLines {
            return LeClickLines(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LeClickLines?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeClickLines> = Creator()
    }
}
