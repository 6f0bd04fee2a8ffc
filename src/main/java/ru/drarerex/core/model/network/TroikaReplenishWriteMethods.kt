/*
 * Bundles a title, body text and optional list of write methods for parceling: two strings, then a
 * 0/1 flag and, if present, a count followed by each item's own parcel data. createFromParcel
 * rebuilds the list in the same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaReplenishWriteMethods(
    val title: String?,
    val body: String?,
    val writingMethods: List<TroikaReplenishWriteMethodItem>?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)

        if (writingMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many to read; an empty list
            // writes 1 then 0 and reads back empty, unlike null.
            parcel.writeInt(writingMethods.size)
            writingMethods.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TroikaReplenishWriteMethods> {
        override fun createFromParcel(parcel: Parcel): TroikaReplenishWriteMethods {
            return TroikaReplenishWriteMethods(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<TroikaReplenishWriteMethodItem>().apply {
                    // Each item consumes its own flag, type and name, so items must be read in
                    // sequence.
                    repeat(parcel.readInt()) {
                        add((TroikaReplenishWriteMethodItem).createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<TroikaReplenishWriteMethods?> {
            return arrayOfNulls(size)
        }
    }
}
