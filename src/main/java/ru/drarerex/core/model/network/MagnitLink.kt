/*
 * Carries a button link's type, menu id, object id and menu symname between Android components by
 * flattening it into a Parcel and rebuilding it through CREATOR. Each nullable enum and Long field
 * is written after an int flag, 0 for null and 1 for present, while the string is written
 * directly. createFromParcel must read the fields in exactly the order writeToParcel wrote them,
 * or the values shift.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class MagnitLink(
    val type: MagnitButtonLinkType?,
    val menuId: Long?,
    val objectId: Long?,
    val menuSymname: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by its constant name, so valueOf on read needs a constant with
            // that same name to exist, or it throws.
            out.writeString(type.name)
        }
        if (menuId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(menuId)
        }
        if (objectId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(objectId)
        }
        out.writeString(menuSymname)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MagnitLink> {
            override fun createFromParcel(parcel: Parcel): MagnitLink = MagnitLink(
                if (parcel.readInt() == 0) null else MagnitButtonLinkType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<MagnitLink?> = arrayOfNulls(size)
        }
    }
}
