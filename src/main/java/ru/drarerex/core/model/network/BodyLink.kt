/*
 * Parcelable link target with an optional type, a numeric object id and two string ids.
 * writeToParcel and Creator.createFromParcel must use the same field order: a presence int comes
 * before type and objectId, while the two strings are written directly.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class BodyLink(
    val type: LinkType?,
    val objectId: Long?,
    val objectUid: String?,
    val uid: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BodyLink> = Creator()
    }

    class Creator : Parcelable.Creator<BodyLink> {
        /**
         * Reads fields in the order they were written; a 0 flag gives null, otherwise the type is
         * rebuilt from its name with valueOf.
         */
        override fun createFromParcel(parcel: Parcel) = BodyLink(
            if (parcel.readInt() == 0) null else LinkType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<BodyLink>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes flag 1 and then the enum name, or only flag 0, so the reader knows whether a
        // value follows.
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
        dest.writeString(objectUid)
        dest.writeString(uid)
    }
}
