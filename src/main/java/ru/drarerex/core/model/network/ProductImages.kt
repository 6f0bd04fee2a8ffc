/*
 * Holds three optional strings named small, medium and large and passes them through a Parcel
 * unchanged, in that order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class ProductImages(
    val small: String?,
    val medium: String?,
    val large: String?,
) : Parcelable {

    /**
     * readString returns null where writeString wrote null, so nulls survive the round trip
     * without extra markers, unlike the ints in ProductPrice.
     */
    constructor(parcel: Parcel) : this(
        small = parcel.readString(),
        medium = parcel.readString(),
        large = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(small)
        parcel.writeString(medium)
        parcel.writeString(large)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductImages> {
        override fun createFromParcel(parcel: Parcel): ProductImages {
            return ProductImages(parcel)
        }

        override fun newArray(size: Int): Array<ProductImages?> {
            return arrayOfNulls(size)
        }
    }

}
