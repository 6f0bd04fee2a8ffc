/*
 * Carries the navigation bar's entries and a centerpiece flag as a Parcelable, so it can travel in
 * a Bundle or Intent. The writer and the reader in CREATOR must handle the fields in the same
 * order, because Parcel reads are positional. Each nullable field is preceded by an int flag, 0
 * for null and 1 for present.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SystemNavBar(
    val elements: List<SystemNavBarElement>?,
    val highlightCenterpiece: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (elements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader takes this count first to size the list and drive repeat. An empty list
            // writes flag 1 and size 0, so it comes back as an empty list, not null.
            parcel.writeInt(elements.size)
            elements.forEach { element -> element.writeToParcel(parcel, flags) }
        }
        if (highlightCenterpiece == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean goes out as 1 or 0, and the reader treats any non-zero int as true.
            parcel.writeInt(if (highlightCenterpiece) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemNavBar> {

        override fun createFromParcel(source: Parcel): SystemNavBar {
            return SystemNavBar(
                elements = if (source.readInt() == 0) {
                    null
                } else {
                    val count = source.readInt()
                    val entries = ArrayList<SystemNavBarElement>(count)
                    repeat(count) { entries.add(SystemNavBarElement.CREATOR.createFromParcel(source)) }
                    entries
                },
                highlightCenterpiece = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<SystemNavBar?> {
            return arrayOfNulls(size)
        }
    }
}
