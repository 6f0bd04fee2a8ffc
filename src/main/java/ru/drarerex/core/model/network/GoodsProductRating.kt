/*
 * Writes a rating record to a Parcel and restores it: a nullable Double value, an Int count, the
 * ratedAt string and an Int userValue. Numeric fields get a 1/0 presence flag ahead of the
 * payload, and the creator reads them back in identical order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsProductRating(
    val value: Double?,
    val count: Int?,
    val ratedAt: String?,
    val userValue: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A value of 4.5 writes int 1 and then double 4.5, while null writes only int 0, so the
        // count flag comes next.
        if (this.value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.value)
        }
        if (this.count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.count)
        }
        dest.writeString(this.ratedAt)
        if (this.userValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.userValue)
        }
    }

    companion object CREATOR : Parcelable.Creator<GoodsProductRating> {
        override fun createFromParcel(parcel: Parcel): GoodsProductRating {
            return GoodsProductRating(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GoodsProductRating?> {
            return arrayOfNulls(size)
        }
    }
}
