/*
 * Holds one product review and moves it across an Android Parcel, writing its fields in a fixed
 * order that the Parcel constructor reads back in the same order. The nullable nested user and
 * subtitle and the nullable rating are each preceded by an int flag, 0 for null and 1 for present.
 * The nested user and subtitle write and read their own fields inline in the same Parcel.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsProductReview(
    val id: Long,
    val user: GoodsProductReviewUser?,
    val subtitle: GoodsProductReviewSubtitle?,
    val rating: Float?,
    val createdAt: String?,
    val advantages: List<String>?,
    val disadvantages: List<String>?,
    val comment: String?
) : Parcelable {

    /**
     * Each read must match writeToParcel step for step, and reordering either side shifts every
     * later field. For the rating, a flag of 1 followed by 4.5f restores 4.5, while a flag of 0
     * leaves it null without reading a float.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        if (parcel.readInt() == 0) null else GoodsProductReviewUser.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GoodsProductReviewSubtitle.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rating)
        }
        parcel.writeString(createdAt)
        parcel.writeStringList(advantages)
        parcel.writeStringList(disadvantages)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsProductReview> {
        override fun createFromParcel(parcel: Parcel): GoodsProductReview {
            return GoodsProductReview(parcel)
        }

        override fun newArray(size: Int): Array<GoodsProductReview?> {
            return arrayOfNulls(size)
        }
    }

}
