/*
 * Holds one cancellation choice as a required id and an optional name, written and read as two
 * strings in that order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionCancelFormChoice(
    val id: String,
    val name: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionCancelFormChoice> {

        override fun createFromParcel(parcel: Parcel): SubscriptionCancelFormChoice {
            // If the first string reads back null, the !! throws, so a parcel without the id fails
            // here.
            return SubscriptionCancelFormChoice(
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SubscriptionCancelFormChoice?> {
            return arrayOfNulls(size)
        }
    }

}
