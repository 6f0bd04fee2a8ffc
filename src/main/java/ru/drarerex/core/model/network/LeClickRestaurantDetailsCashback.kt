/*
 * Holds an optional bonus count and copies it into an Android Parcel, where it is nested inside
 * the restaurant details. The value is written as a presence flag followed by the number and read
 * back in the same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class LeClickRestaurantDetailsCashback(
    val bonuses: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // bonuses = 5 writes 1 then 5, and null writes only 0, which the creator turns back into
        // null.
        bonuses?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LeClickRestaurantDetailsCashback> {
        override fun createFromParcel(parcel: Parcel): LeClickRestaurantDetailsCashback {
            return LeClickRestaurantDetailsCashback(
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LeClickRestaurantDetailsCashback?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeClickRestaurantDetailsCashback> = Creator()
    }
}
