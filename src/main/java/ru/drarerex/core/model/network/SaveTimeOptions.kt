/*
 * Describes a named, priced option keyed by a Long id and makes it passable through Android
 * Parcels via writeToParcel and the CREATOR factory.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SaveTimeOptions(
    val id: Long,
    val name: String?,
    val price: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id goes first as a long, so createFromParcel must call readLong before the two
        // readString calls or every field shifts.
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveTimeOptions> {
            override fun createFromParcel(parcel: Parcel): SaveTimeOptions {
                return SaveTimeOptions(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SaveTimeOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
