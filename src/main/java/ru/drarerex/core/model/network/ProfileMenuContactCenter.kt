/*
 * Groups a titled list of contacts with password text and parcels the whole structure, placing
 * each ProfileMenuContact's fields directly in the same Parcel.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class ProfileMenuContactCenter(
    val title: String?,
    val elements: List<ProfileMenuContact>?,
    val password: String?,
    val passwordDescription: String?
) : Parcelable {
    constructor(p: Parcel) : this(
        p.readString(),
        if (p.readInt() == 0) {
            null
        } else {
            val list = mutableListOf<ProfileMenuContact>()
            repeat(p.readInt()) {
                list.add(ProfileMenuContact(p))
            }
            list
        },
        p.readString(),
        p.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        // An empty list still writes 1 then 0, so it comes back as an empty list rather than null.
        // Two contacts write 1, 2, then both contacts' fields in list order.
        if (elements == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(elements.size)
            elements.forEach { profileMenuContact ->
                profileMenuContact.writeToParcel(this, flags)
            }
        }
        writeString(password)
        writeString(passwordDescription)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileMenuContactCenter> {
            override fun createFromParcel(source: Parcel): ProfileMenuContactCenter {
                return ProfileMenuContactCenter(source)
            }

            override fun newArray(size: Int): Array<ProfileMenuContactCenter?> {
                return arrayOfNulls(size)
            }
        }

    }

}
