/*
 * Carries a PIN change together with its authorization data and writes them to a Parcel in a fixed
 * order, which the Creator mirrors when it rebuilds the object.
 */
package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable

data class ChangePinCode(
        val documentId: String?,
        val authorizationCodeDebug: String?,
        val authorizationId: String?,
        val authorizationMethod: String?,
        val createDate: String?,
        val phone: String?,
        val timeout: Int?,
        val pinCode: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(documentId)
        parcel.writeString(authorizationCodeDebug)
        parcel.writeString(authorizationId)
        parcel.writeString(authorizationMethod)
        parcel.writeString(createDate)
        parcel.writeString(phone)
        // writeInt only takes a non-null int, so a 0/1 flag comes before the timeout: for example,
        // a timeout of 60 writes 1 then 60, and null writes only 0.
        if (timeout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeout)
        }
        // pinCode is written last and read back with !!, so it must stay after the timeout block
        // in both methods.
        parcel.writeString(pinCode)
    }

    class Creator : Parcelable.Creator<ChangePinCode> {
        override fun createFromParcel(parcel: Parcel): ChangePinCode {
            // Each readString must line up with a writeString above; reordering either side shifts
            // every later field.
            return ChangePinCode(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChangePinCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePinCode> = Creator()
    }
}
