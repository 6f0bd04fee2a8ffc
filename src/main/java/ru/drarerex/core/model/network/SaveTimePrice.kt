/*
 * Holds delivery, order and total price values plus a bonus cap, and moves them through a Parcel
 * in a fixed field order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SaveTimePrice(
    val delivery: String?,
    val order: String?,
    val total: Double?,
    val maxBonuses: Int?
) : Parcelable {
    /**
     * takeIf keeps only a non-zero presence flag, and only then is the value read. A zero flag
     * gives null without reading more, so total 12.5 is read back from 1 then 12.5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(delivery)
        parcel.writeString(order)
        if (total == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1); parcel.writeDouble(total)
        }
        if (maxBonuses == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1); parcel.writeInt(maxBonuses)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveTimePrice> {
        override fun createFromParcel(parcel: Parcel): SaveTimePrice {
            return SaveTimePrice(parcel)
        }

        override fun newArray(size: Int): Array<SaveTimePrice?> {
            return arrayOfNulls(size)
        }
    }

}
