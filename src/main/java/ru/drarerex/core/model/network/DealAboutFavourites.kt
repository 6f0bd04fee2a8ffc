/*
 * Parcels a titled list of favourite deal items using the same layout as the bonuses model: title,
 * a presence int, then size and items. writeToParcel and the Creator must stay in step or later
 * reads shift.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class DealAboutFavourites(
    val title: String?,
    val items: List<DealAboutItem>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Presence flag, then size and each item
        if (items == null) {
            // A 0 flag with nothing after it marks a null list, keeping null distinct from an
            // empty list.
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // An empty list writes 1 then 0 and reads back as an empty list.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<DealAboutFavourites> {
        override fun createFromParcel(parcel: Parcel): DealAboutFavourites = parcel.run {
            val title = readString()
            // Any value other than 0 is treated as present, then size items are read in order.
            val items = if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                val list = ArrayList<DealAboutItem>(size)
                for (i in 0 until size) {
                    list.add(DealAboutItem.CREATOR.createFromParcel(this))
                }
                list
            }
            DealAboutFavourites(
                title = title,
                items = items
            )
        }

        override fun newArray(size: Int): Array<DealAboutFavourites?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealAboutFavourites> = Creator()
    }
}
