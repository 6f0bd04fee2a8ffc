/*
 * Carries a title with an old and a new string value, and lets Android pass it between components
 * as a Parcelable by writing the three strings in a fixed order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SaveTimeAccount(
    val title: String?,
    val oldValue: String?,
    val newValue: String?,
) : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes, so title, oldValue and newValue land in
     * their own fields, and a null written there comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(oldValue)
        parcel.writeString(newValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveTimeAccount> {
            override fun createFromParcel(parcel: Parcel): SaveTimeAccount {
                return SaveTimeAccount(parcel)
            }

            override fun newArray(size: Int): Array<SaveTimeAccount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
