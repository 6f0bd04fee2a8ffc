/*
 * Holds a subtitle's optional important flag and message, and writes them to a Parcel in the same
 * order the Parcel constructor reads them.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsProductReviewSubtitle(
    val important: Boolean?,
    val message: String?,
) : Parcelable {

    /**
     * The nullable Boolean takes two ints: a presence flag, then 1 or 0. So important = false
     * writes 1,0, and null writes only 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (important == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (important) 1 else 0)
        }
        dest.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GoodsProductReviewSubtitle> {

        override fun createFromParcel(parcel: Parcel): GoodsProductReviewSubtitle {
            return GoodsProductReviewSubtitle(parcel)
        }

        override fun newArray(size: Int): Array<GoodsProductReviewSubtitle?> = arrayOfNulls(size)

    }

}
