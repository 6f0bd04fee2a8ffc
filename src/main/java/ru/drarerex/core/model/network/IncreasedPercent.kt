/*
 * Holds a quantity string with optional amount and percent decimals, and lets Android pass them
 * between components by writing them to a Parcel and rebuilding them from it.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class IncreasedPercent(
    val quantity: String?,
    val amount: BigDecimal?,
    val percent: BigDecimal?
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them. Each BigDecimal goes through
     * Java serialization, so a written null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        quantity = parcel.readString(),
        amount = parcel.readSerializable() as BigDecimal?,
        percent = parcel.readSerializable() as BigDecimal?,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(quantity)
        parcel.writeSerializable(amount)
        parcel.writeSerializable(percent)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<IncreasedPercent> {
            override fun createFromParcel(parcel: Parcel) = IncreasedPercent(parcel)

            override fun newArray(size: Int) = arrayOfNulls<IncreasedPercent>(size)
        }
    }

}
