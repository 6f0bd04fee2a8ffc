/*
 * Holds a titled integer bonus and flattens it to and from an Android Parcel. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, and CREATOR hands
 * rebuilding to that constructor.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class ProfileMenuAvailableBonuses(
    val title: String?,
    val value: Int?
) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so the presence flag is read before the value, and
     * the value int is never read when the flag is 0.
     */
    constructor(p: Parcel) : this(
        p.readString(),
        if (p.readInt() == 0) null else p.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A nullable Int is stored as a presence flag followed by the value: 7 writes 1 then 7,
        // while null writes just 0.
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileMenuAvailableBonuses> {
            override fun createFromParcel(source: Parcel): ProfileMenuAvailableBonuses {
                return ProfileMenuAvailableBonuses(source)
            }

            override fun newArray(size: Int): Array<ProfileMenuAvailableBonuses?> {
                return arrayOfNulls(size)
            }
        }
    }
}
