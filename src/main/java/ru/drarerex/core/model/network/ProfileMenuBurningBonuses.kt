/*
 * Carries a titled bonus amount with an optional Link and round-trips it through a Parcel. The
 * Parcel has no field names, so the secondary constructor must consume values in the same sequence
 * that writeToParcel emits them.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ProfileMenuBurningBonuses(
    val title: String?,
    val value: Int?,
    val link: Link?
) : Parcelable {
    constructor(p: Parcel) : this(
        p.readString(),
        if (p.readInt() == 0) null else p.readInt(),
        if (p.readInt() == 0) null else parcelableCreator<Link>().createFromParcel(p)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
        // Link gets the same 0/1 presence flag and is then written inline by its own
        // writeToParcel. Reading therefore calls Link's creator directly instead of looking up a
        // class name.
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileMenuBurningBonuses> {
            override fun createFromParcel(source: Parcel): ProfileMenuBurningBonuses {
                return ProfileMenuBurningBonuses(source)
            }

            override fun newArray(size: Int): Array<ProfileMenuBurningBonuses?> {
                return arrayOfNulls(size)
            }
        }

    }

}
