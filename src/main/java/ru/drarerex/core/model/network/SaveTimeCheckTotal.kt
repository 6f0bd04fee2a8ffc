/*
 * Holds an optional price and description and makes them Parcelable, writing a presence flag
 * before the price so that the reading constructor can restore null.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SaveTimeCheckTotal(
    val price: SaveTimePrice?,
    val description: String?
) : Parcelable {

    // The price is preceded by a presence flag: 0 means null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SaveTimePrice.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            price.writeToParcel(dest, flags)
        }
        // The description is written after the price, in the same order the parcel constructor
        // reads the fields back.
        dest.writeString(description)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to recreate
         * instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SaveTimeCheckTotal> = object : Parcelable.Creator<SaveTimeCheckTotal> {
            override fun createFromParcel(parcel: Parcel) = SaveTimeCheckTotal(parcel)

            override fun newArray(size: Int) = arrayOfNulls<SaveTimeCheckTotal>(size)
        }
    }
}
