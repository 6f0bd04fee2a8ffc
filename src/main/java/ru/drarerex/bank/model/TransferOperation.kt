/*
 * Wraps a single operation type and parcels it by delegating entirely to that type's own
 * writeToParcel and CREATOR, adding nothing of its own to the Parcel.
 */
package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable

data class TransferOperation(val type: TransferOperationType) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransferOperation> {
        override fun createFromParcel(parcel: Parcel): TransferOperation = TransferOperation(TransferOperationType.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int): Array<TransferOperation?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
    }

}
