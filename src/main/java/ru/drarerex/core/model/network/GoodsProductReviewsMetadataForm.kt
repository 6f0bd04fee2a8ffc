/*
 * Carries an optional length limit and an optional label across an Android Parcel, so
 * writeToParcel and the private Parcel constructor must keep the same field order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsProductReviewsMetadataForm(
    val commentMaxLength: Int?,
    val btnLabel: String?
) : Parcelable {

    /**
     * A flag of 0 means the limit was null and no int follows; for example, the ints 1 then 500
     * read back as 500.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A plain int can't encode null, so a presence flag is written before the value.
        commentMaxLength?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }

        dest.writeString(btnLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodsProductReviewsMetadataForm> {

            override fun createFromParcel(parcel: Parcel): GoodsProductReviewsMetadataForm {
                return GoodsProductReviewsMetadataForm(parcel)
            }

            override fun newArray(size: Int): Array<GoodsProductReviewsMetadataForm?> {
                return arrayOfNulls(size)
            }
        }
    }
}
