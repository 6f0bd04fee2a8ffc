/*
 * Points to a linked object by type and id, and parcels both as flag-prefixed optional values so
 * either one can be null.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsScannerLink(
    val type: GoodsScannerLinkType?,
    val objectId: Long?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GoodsScannerLinkType.valueOf(parcel.readString()!!),
        if (parcel.readInt() != 0) parcel.readLong() else null
    ) {
    }

    /**
     * Writes type and then objectId, each after a 0/1 presence flag. For example, a link with a
     * type and no id becomes 1, the type's name, 0. The constructor reads the values back in this
     * same order, taking the flag first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        if (objectId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(objectId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsScannerLink> {
        override fun createFromParcel(parcel: Parcel): GoodsScannerLink {
            return GoodsScannerLink(parcel)
        }

        override fun newArray(size: Int): Array<GoodsScannerLink?> {
            return arrayOfNulls(size)
        }
    }
}
