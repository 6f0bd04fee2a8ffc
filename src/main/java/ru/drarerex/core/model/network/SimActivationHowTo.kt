/*
 * Holds a how-to screen's title, name, description, an optional button and an optional list of
 * steps, and copies them into and out of a Parcel by hand. writeToParcel and
 * Creator.createFromParcel must use the same field order: three strings, then a flagged button,
 * then a flagged and counted item list. CREATOR exposes the Creator as a static field for the
 * Parcelable machinery.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SimActivationHowTo(
    val title: String?,
    val name: String?,
    val description: String?,
    val button: ResultModalButton?,
    val items: List<SimActivationHowToItem>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(name)
        dest.writeString(description)
        // A 0/1 int flag goes before each nullable object so the reader knows whether any data
        // follows; strings need no flag because writeString already encodes null.
        if (button == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            button.writeToParcel(dest, flags)
        }
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the elements so the reader loops exactly that many times;
            // an empty list writes 1 then 0 and is read back as empty, not null.
            dest.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SimActivationHowTo> {
        override fun createFromParcel(source: Parcel): SimActivationHowTo {
            val title = source.readString()
            val name = source.readString()
            val description = source.readString()
            // The reads follow the write order exactly; a 0 flag yields null and skips the nested
            // read.
            val button = if (source.readInt() == 0) {
                null
            } else {
                ResultModalButton.CREATOR.createFromParcel(source)
            }
            val items = if (source.readInt() == 0) {
                null
            } else {
                val count = source.readInt()
                val items = ArrayList<SimActivationHowToItem>(count)
                for (i in 0 until count) {
                    items.add(SimActivationHowToItem.CREATOR.createFromParcel(source))
                }
                items
            }

            return SimActivationHowTo(
                title,
                name,
                description,
                button,
                items
            )
        }

        override fun newArray(size: Int): Array<SimActivationHowTo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimActivationHowTo> = Creator()
    }
}
