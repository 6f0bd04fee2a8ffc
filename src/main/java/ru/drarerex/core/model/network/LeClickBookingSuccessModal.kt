/*
 * Holds the four optional texts of a booking-success modal and moves them across Android Parcels
 * by hand, writing and reading the strings in one fixed order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class LeClickBookingSuccessModal(
    val title: String?,
    val icon: String?,
    val body: String?,
    val btnLabel: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(body)
        parcel.writeString(btnLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LeClickBookingSuccessModal> {
        /**
         * Reads the strings in the same order writeToParcel wrote them, so swapping any two would
         * silently move values into the wrong properties.
         */
        override fun createFromParcel(parcel: Parcel): LeClickBookingSuccessModal {
            return LeClickBookingSuccessModal(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LeClickBookingSuccessModal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeClickBookingSuccessModal> = Creator()
    }
}
