/*
 * Holds a title and an optional list of method items. It parcels the list by handing each element
 * to TroikaReplenishMethodItem's own writeToParcel, and reads it back through that class's
 * CREATOR.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaReplenishMethods(
    val title: String?,
    val methods: List<TroikaReplenishMethodItem>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TroikaReplenishMethods> {
            override fun createFromParcel(parcel: Parcel): TroikaReplenishMethods {
                return TroikaReplenishMethods(
                    title = parcel.readString(),
                    methods = parcel.readInt().let { readNullable ->
                        if (readNullable == 0) {
                            null
                        } else {
                            (0 until parcel.readInt()).map { TroikaReplenishMethodItem.CREATOR.createFromParcel(parcel) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<TroikaReplenishMethods?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (methods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is written as flag 1, then the element count, then each item's fields back
            // to back. For example, two items give 1, 2, item0, item1. An empty list gives 1, 0
            // and reads back as an empty list, not null.
            parcel.writeInt(methods.size)
            methods.forEach { el ->
                el.writeToParcel(parcel, flags)
            }
        }
    }
}
