/*
 * Holds the outcome of executing a transfer and writes it to an Android Parcel field by field, and
 * createFromParcel reads the same sequence back.
 */
package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TransferExecuteResult(val paymentId: String, val authorizeId: String?, val amount: BigDecimal?, val otp: Otp?, val state: TransferResultType) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransferExecuteResult> {
        /**
         * The order must mirror writeToParcel. The int read before the Otp says whether an Otp
         * follows. State is restored from its enum name, so an unrecognised name makes valueOf
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): TransferExecuteResult = TransferExecuteResult(parcel.readString()!!, parcel.readString(), parcel.readSerializable() as BigDecimal?, if (parcel.readInt() == 0) null else Otp.CREATOR.createFromParcel(parcel), TransferResultType.valueOf(parcel.readString()!!))
        override fun newArray(size: Int): Array<TransferExecuteResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentId)
        dest.writeString(authorizeId)
        dest.writeSerializable(amount)
        // A 0 or 1 marker is written before the optional Otp so the reader knows whether to parse
        // one; for example, a null otp leaves only the 0.
        if (otp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            otp.writeToParcel(dest, flags)
        }
        dest.writeString(state.name)
    }

}
