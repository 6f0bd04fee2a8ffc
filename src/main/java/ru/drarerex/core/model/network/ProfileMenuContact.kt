/*
 * Describes one call-center contact entry with an optional type, flags and display strings, and
 * writes it field by field into a Parcel for the Parcel constructor to read back in the same
 * order. ProfileMenuContactCenter also writes and reads these entries inline through this same
 * pair.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class ProfileMenuContact(
    val name: String?,
    val type: CallCenterContactType?,
    val allowed: Boolean?,
    val important: Boolean?,
    val popular: Boolean?,
    val icon: String?,
    val value: String?
) : Parcelable {
    constructor(p: Parcel) : this(
        p.readString(),
        if (p.readInt() == 0) null else CallCenterContactType.valueOf(p.readString()!!),
        if (p.readInt() == 0) null else p.readInt() != 0,
        if (p.readInt() == 0) null else p.readInt() != 0,
        if (p.readInt() == 0) null else p.readInt() != 0,
        p.readString(),
        p.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(type.name)
        }
        // Each nullable Boolean uses two ints, a presence flag and then 1 or 0, so allowed = false
        // writes 1, 0 and null writes a single 0.
        if (allowed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (allowed) 1 else 0)
        }
        if (important == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (important == true) 1 else 0)
        }
        if (popular == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (popular == true) 1 else 0)
        }
        writeString(icon)
        writeString(value)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileMenuContact> {
            override fun createFromParcel(source: Parcel): ProfileMenuContact {
                return ProfileMenuContact(source)
            }

            override fun newArray(size: Int): Array<ProfileMenuContact?> {
                return arrayOfNulls(size)
            }
        }

    }

}
