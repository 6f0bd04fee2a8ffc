/*
 * Holds a permission flag and an optional name, and makes them Parcelable so they can be passed in
 * a Bundle or Intent.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

class OtherAnswer(
    val allowed: Boolean,
    val name: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel has no boolean writer here, so true is stored as 1 and false as 0.
        dest.writeInt(if (allowed) 1 else 0)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OtherAnswer> {
            // Fields are read in write order, and any nonzero int becomes true.
            override fun createFromParcel(parcel: Parcel) = OtherAnswer(
                parcel.readInt() != 0,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<OtherAnswer?>(size)
        }
    }
}
