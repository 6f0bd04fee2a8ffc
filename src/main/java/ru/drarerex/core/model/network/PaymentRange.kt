/*
 * Holds a titled minimum and maximum with an optional unit, made Parcelable by hand: writeToParcel
 * writes the title, then a presence flag before each nullable field, and CREATOR reads that same
 * sequence back.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PaymentRange(
    val title: String?,
    val min: Int?,
    val max: Int?,
    val unitType: PaymentRangeUnitType?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentRange> {
            // Reads fields strictly in write order, relying on Kotlin evaluating the arguments
            // left to right so each flag comes just before its value.
            override fun createFromParcel(parcel: Parcel): PaymentRange {
                return PaymentRange(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else PaymentRangeUnitType.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<PaymentRange?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A 0 flag alone marks null, while 1 is followed by the value, so min null and max 500
        // write 0, 1, 500.
        if (min == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(min)
        }
        if (max == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(max)
        }
        if (unitType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The enum constant name is written, which valueOf turns back into the constant.
            parcel.writeString(unitType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
