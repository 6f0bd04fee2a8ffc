/*
 * Holds two non-null strings, default and selected, for a bar entry's image, and parcels them as
 * two strings in that order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SystemNavBarImage(
    val default: String,
    val selected: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(default)
        parcel.writeString(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemNavBarImage> {

        override fun createFromParcel(source: Parcel): SystemNavBarImage {
            // Both fields are non-null, so the reader asserts each string with !!; a null string
            // read at either position throws NullPointerException.
            return SystemNavBarImage(
                default = source.readString()!!,
                selected = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SystemNavBarImage?> {
            return arrayOfNulls(size)
        }
    }
}
