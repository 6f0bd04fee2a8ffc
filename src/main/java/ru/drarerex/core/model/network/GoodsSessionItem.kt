/*
 * Holds an item's id, image and cashback text and writes them to a Parcel by hand, reading them
 * back through CREATOR.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsSessionItem(
    val id: Long,
    val image: String?,
    val cashbackValue: String?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them: the id as a long, then the two nullable
     * strings. Changing one side without the other misaligns every later field.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(image)
        parcel.writeString(cashbackValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsSessionItem> = object : Parcelable.Creator<GoodsSessionItem> {
            override fun createFromParcel(parcel: Parcel): GoodsSessionItem {
                return GoodsSessionItem(parcel)
            }

            override fun newArray(size: Int): Array<GoodsSessionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
