/*
 * Parcels one navigation bar entry field by field, and the reader in CREATOR follows the writer's
 * order exactly. Nullable fields of object or enum type get a leading int flag, 0 for null and 1
 * for present. Nullable strings need no flag, because writeString and readString carry null
 * themselves. The image and tooltip hand off to their own writeToParcel and CREATOR, so their
 * layouts sit inline within this one.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SystemNavBarElement(
    val objectId: Long?,
    val name: String?,
    val image: SystemNavBarImage?,
    val type: SystemNavBarElementType?,
    val tooltip: SystemNavBarTooltip?,
    val analyticsLabel: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (objectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(objectId)
        }
        parcel.writeString(name)
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels as its Kotlin constant name, not its @SerializedName JSON value, so
            // renaming a constant changes what enumValueOf expects when reading.
            parcel.writeString(type.name)
        }
        if (tooltip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tooltip.writeToParcel(parcel, flags)
        }
        parcel.writeString(analyticsLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemNavBarElement> {

        override fun createFromParcel(source: Parcel): SystemNavBarElement {
            return SystemNavBarElement(
                objectId = if (source.readInt() == 0) {
                    null
                } else {
                    source.readLong()
                },
                name = source.readString(),
                image = if (source.readInt() == 0) {
                    null
                } else {
                    SystemNavBarImage.CREATOR.createFromParcel(source)
                },
                type = if (source.readInt() == 0) {
                    null
                } else {
                    // The !! relies on the present flag, which means a name was written.
                    // enumValueOf throws IllegalArgumentException when no constant has the name
                    // that was read.
                    enumValueOf<SystemNavBarElementType>(source.readString()!!)
                },
                tooltip = if (source.readInt() == 0) {
                    null
                } else {
                    SystemNavBarTooltip.CREATOR.createFromParcel(source)
                },
                analyticsLabel = source.readString()
            )
        }

        override fun newArray(size: Int): Array<SystemNavBarElement?> {
            return arrayOfNulls(size)
        }
    }
}
