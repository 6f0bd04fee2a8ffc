/*
 * Holds a reviewer's name, image string and optional hasProfile flag, and writes them to a Parcel
 * in the order the Parcel constructor reads them back.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsProductReviewUser(
    val name: String?,
    val image: String?,
    val hasProfile: Boolean?,
) : Parcelable {

    /**
     * hasProfile is read last because writeToParcel writes it after both strings. A value of true
     * arrives as the ints 1,1, and null arrives as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(image)
        if (hasProfile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasProfile) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GoodsProductReviewUser> {

        override fun createFromParcel(parcel: Parcel): GoodsProductReviewUser {
            return GoodsProductReviewUser(parcel)
        }

        override fun newArray(size: Int): Array<GoodsProductReviewUser?> = arrayOfNulls(size)

    }

}
