/*
 * Carries a replenishment status title, body and optional success flag across an Android Parcel,
 * and createFromParcel reads the fields in the order writeToParcel writes them.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class AnonymousReplenishmentStatus(
    val title: String?,
    val body: String?,
    val succeeded: Boolean?,
) : Parcelable {

    // succeeded is written as a 0/1 presence flag followed by its 0/1 value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        if (succeeded == null) {
            parcel.writeInt(0)
            // Success is the last field, so returning after the 0 flag ends the record.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(if (succeeded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnonymousReplenishmentStatus> {
        override fun createFromParcel(parcel: Parcel): AnonymousReplenishmentStatus {
            return AnonymousReplenishmentStatus(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<AnonymousReplenishmentStatus?> {
            return arrayOfNulls(size)
        }
    }
}
