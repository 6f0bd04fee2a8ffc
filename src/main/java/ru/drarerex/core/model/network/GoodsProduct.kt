/*
 * Moves a product record into an Android Parcel and back, so it can be passed between components
 * or stored in a Bundle. writeToParcel writes the fields in declaration order. Each nullable
 * nested object, Int or Boolean gets a 1/0 presence flag first, while the strings and the image
 * list rely on Parcel's own null handling. CREATOR.createFromParcel reads the same sequence back,
 * so both sides must change together or every later field is read from the wrong place.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsProduct(
    val id: Long,
    val name: String?,
    val images: List<String>?,
    var rating: GoodsProductRating?,
    val information: GoodsProductInfo?,
    val description: String?,
    val reviewsCount: Int?,
    val chatBtnLabel: String?,
    val cashbackValue: String?,
    var favourited: Boolean?,
    val card: GoodsScannerCashBackCard?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes is the wire format. For example, a null rating writes only 0, so the
     * next int the reader sees is the information flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.name)
        dest.writeStringList(this.images)
        if (this.rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.rating!!.writeToParcel(dest, flags)
        }
        if (this.information == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.information!!.writeToParcel(dest, flags)
        }
        dest.writeString(this.description)
        if (this.reviewsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.reviewsCount)
        }
        dest.writeString(this.chatBtnLabel)
        dest.writeString(this.cashbackValue)
        // The Boolean is stored as two ints: absent writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
        if (this.favourited == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.favourited!!) 1 else 0)
        }
        if (this.card == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.card.writeToParcel(dest, flags)
        }
    }

    /**
     * Each readInt presence check here consumes the flag written above. Kotlin evaluates
     * constructor arguments left to right, which keeps the reads aligned with the writes.
     */
    companion object CREATOR : Parcelable.Creator<GoodsProduct> {
        override fun createFromParcel(parcel: Parcel): GoodsProduct {
            return GoodsProduct(
                parcel.readLong(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else GoodsProductRating.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else GoodsProductInfo.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else GoodsScannerCashBackCard.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<GoodsProduct?> {
            return arrayOfNulls(size);
        }
    }
}
