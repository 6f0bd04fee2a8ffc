/*
 * Writes a single name/value pair of nullable strings to a Parcel and reads it back, name first
 * and then value. writeString and readString carry nulls themselves, so no presence flag is
 * needed.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsProductInfoField(
    val name: String?,
    val value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.value)
    }

    companion object CREATOR : Parcelable.Creator<GoodsProductInfoField> {
        override fun createFromParcel(parcel: Parcel): GoodsProductInfoField {
            return GoodsProductInfoField(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsProductInfoField?> {
            return arrayOfNulls(size)
        }
    }
}
