/*
 * Holds a nullable list of reviews and nullable metadata, and parcels both by handing each element
 * to GoodsProductReview and the metadata to its own writer. Each nullable part starts with a 0/1
 * flag, and the list also writes its size so the reader knows how many reviews to rebuild.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsProductReviews(
    val elements: List<GoodsProductReview>?,
    val metadata: GoodsProductReviewsMetadata?
) : Parcelable {

    /**
     * An empty list writes 1,0 and comes back as an empty ArrayList, not null. Three reviews write
     * 1,3 and then the three reviews back to back.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
            ArrayList<GoodsProductReview>(count).apply {
                repeat(count) {
                    add(GoodsProductReview.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else GoodsProductReviewsMetadata.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (elements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(elements.size)
            elements.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (metadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            metadata.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsProductReviews> {
        override fun createFromParcel(parcel: Parcel): GoodsProductReviews {
            return GoodsProductReviews(parcel)
        }

        override fun newArray(size: Int): Array<GoodsProductReviews?> {
            return arrayOfNulls(size)
        }
    }

}
