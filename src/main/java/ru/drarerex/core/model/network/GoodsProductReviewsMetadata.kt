/*
 * Holds addReviewBtnLabel and an optional form, writing them to a Parcel in the order its Parcel
 * constructor reads them.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsProductReviewsMetadata(
    val addReviewBtnLabel: String?,
    val form: GoodsProductReviewsMetadataForm?
) : Parcelable {

    /**
     * The form is preceded by a presence flag. When that flag is 1,
     * GoodsProductReviewsMetadataForm's CREATOR reads the form's own fields from the current
     * Parcel position, so both sides must agree on that layout.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else GoodsProductReviewsMetadataForm.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addReviewBtnLabel)
        if (form == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            form.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsProductReviewsMetadata> {
        override fun createFromParcel(parcel: Parcel): GoodsProductReviewsMetadata {
            return GoodsProductReviewsMetadata(parcel)
        }

        override fun newArray(size: Int): Array<GoodsProductReviewsMetadata?> {
            return arrayOfNulls(size)
        }
    }

}
