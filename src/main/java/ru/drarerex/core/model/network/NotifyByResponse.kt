/*
 * Holds three mutable delivery flags and makes them Parcelable, storing each as one int.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class NotifyByResponse(
    var email: Boolean = false,
    var push: Boolean = false,
    var sms: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NotifyByResponse> {
        /**
         * Reads the ints in the order writeToParcel writes them, email, push, sms, with nonzero
         * meaning true; email=true, push=false, sms=true travels as 1, 0, 1.
         */
        override fun createFromParcel(parcel: Parcel): NotifyByResponse {
            return NotifyByResponse(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotifyByResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (email) 1 else 0)
        dest.writeInt(if (push) 1 else 0)
        dest.writeInt(if (sms) 1 else 0)
    }
}
