/*
 * Carries four nullable delivery strings and makes them passable through Android Parcels, with
 * writeToParcel and CREATOR working as a pair.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SaveTimeDelivery(
    val address: String?,
    val nearestInterval: String?,
    val minOrderCost: String?,
    val cost: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in declaration order, and createFromParcel reads the four strings
        // back in this exact order, so reordering either side swaps values.
        parcel.writeString(address)
        parcel.writeString(nearestInterval)
        parcel.writeString(minOrderCost)
        parcel.writeString(cost)
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors or other special contents are written.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveTimeDelivery> {
            override fun createFromParcel(parcel: Parcel): SaveTimeDelivery {
                return SaveTimeDelivery(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SaveTimeDelivery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
