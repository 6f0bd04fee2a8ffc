/*
 * Describes one how-to step with an optional icon, text and style, and parcels itself by hand.
 * Each enum is written as a presence flag followed by its constant name, with the name string
 * between them. The constructor reads back in the same order, and `HowTo` calls it through
 * `CREATOR` once per list item.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class HowToItem(
    val icon: HowToIcon?,
    val name: String?,
    val type: HowToType?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.let {
            if (it.readInt() == 0) {
                null
            } else {
                // The Parcel stores the Kotlin constant name (for example "ARROW"), not the Gson
                // name "arrow"; `valueOf` throws on a name that matches no constant.
                HowToIcon.valueOf(parcel.readString()!!)
            }
        },
        parcel.readString(),
        parcel.let {
            if (it.readInt() == 0) {
                null
            } else {
                HowToType.valueOf(parcel.readString()!!)
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(icon.name)
        }

        // `name` needs no flag because `writeString` and `readString` already carry null
        // themselves.
        dest.writeString(name)

        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HowToItem> {
            override fun createFromParcel(parcel: Parcel): HowToItem {
                return HowToItem(parcel)
            }

            override fun newArray(size: Int): Array<HowToItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
