/*
 * Carries a tariff-change message (title, body, items, buttons) and makes it Parcelable.
 * writeToParcel and Creator.createFromParcel must handle fields in the same order: title, body,
 * items, then buttons. Each list element is written by its own writeToParcel and read back through
 * its type's CREATOR, so those element formats must also stay in step.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TariffChange(
    val title: String?,
    val body: String?,
    val items: List<TariffChangeItem>?,
    val buttons: List<ResultModalButton>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null and empty lists stay distinct: a null list writes only 0, while an empty list writes 1
     * followed by size 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            // Elements are written back to back with no per-element marker, so the reader relies
            // entirely on the count written just before.
            items.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (buttons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            buttons.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TariffChange> {
        override fun createFromParcel(parcel: Parcel): TariffChange {
            val title = parcel.readString()
            val body = parcel.readString()

            // Each list is written as a presence flag followed by its size
            val items = if (parcel.readInt() == 0) {
                null
            } else {
                val itemSize = parcel.readInt()
                val items = ArrayList<TariffChangeItem>(itemSize)
                repeat(itemSize) {
                    // Each element's CREATOR must consume exactly what its writeToParcel wrote, or
                    // the buttons read next would start at the wrong position.
                    items.add(TariffChangeItem.CREATOR.createFromParcel(parcel))
                }
                items
            }

            val buttons = if (parcel.readInt() == 0) {
                null
            } else {
                val buttonSize = parcel.readInt()
                val buttons = ArrayList<ResultModalButton>(buttonSize)
                repeat(buttonSize) {
                    buttons.add(ResultModalButton.CREATOR.createFromParcel(parcel))
                }
                buttons
            }

            return TariffChange(title, body, items, buttons)
        }

        override fun newArray(size: Int): Array<TariffChange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffChange> = Creator()
    }
}
