/*
 * Carries a how-to block as a Parcelable: title, an optional list of items and an image. The list
 * is written as a presence flag, then its size, then each item in order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class DealHowTo(
    val title: String?,
    val items: List<DealHowToItem>?,
    val image: String?,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else 0.until(parcel.readInt()).map { DealHowToItem.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (items == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DealHowTo> {
        override fun createFromParcel(parcel: Parcel): DealHowTo {
            return DealHowTo(parcel)
        }

        override fun newArray(size: Int): Array<DealHowTo?> {
            return arrayOfNulls(size)
        }
    }
}
