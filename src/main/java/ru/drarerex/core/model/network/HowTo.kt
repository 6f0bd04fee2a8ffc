/*
 * Holds a how-to block for Parcel transfer: a title, a list of steps, an optional opener button, a
 * goto label and a footnote. `writeToParcel` and the `Parcel` constructor must handle fields in
 * exactly the same order, since a `Parcel` carries no field names. Each nullable nested value is
 * preceded by an int flag: 0 for null, 1 for present. The steps and the button delegate to
 * `HowToItem` and `HowToOpenerBtn`, which write and read their own parts. `CREATOR` rebuilds
 * instances through the `Parcel` constructor.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class HowTo(
    val title: String?,
    val items: List<HowToItem>?,
    val openerBtn: HowToOpenerBtn?,
    val gotoBtnLabel: String?,
    val footnote: String?,
) : Parcelable {

    /**
     * Reads in the order `writeToParcel` writes, so a change to one side must be mirrored in the
     * other, or later fields read shifted data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.let {
            // A 0 flag restores null, while an empty list writes flag 1 and size 0 and comes back
            // as an empty `ArrayList`.
            if (it.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<HowToItem>(size)
                repeat(size) {
                    list.add(HowToItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        parcel.let {
            if (it.readInt() == 0) {
                null
            } else {
                HowToOpenerBtn.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the items so the reader knows how many `HowToItem` records to
            // consume.
            dest.writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
        }
        if (openerBtn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            openerBtn.writeToParcel(dest, flags)
        }
        dest.writeString(gotoBtnLabel)
        dest.writeString(footnote)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HowTo> {
            override fun createFromParcel(parcel: Parcel): HowTo {
                return HowTo(parcel)
            }

            override fun newArray(size: Int): Array<HowTo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
