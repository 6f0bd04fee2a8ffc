/*
 * Carries a quantity string plus a nullable BigDecimal amount and percent, and writes them into a
 * Parcel in a fixed order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PartnerIncreasedPercent(
    val quantity: String?,
    val amount: BigDecimal?,
    val percent: BigDecimal?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(quantity)
        // BigDecimal is not a Parcel primitive, so it is written as Serializable, and a null is
        // read back as null.
        parcel.writeSerializable(amount)
        parcel.writeSerializable(percent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerIncreasedPercent> {
        /**
         * Reads in write order, which is quantity, amount, then percent.
         */
        override fun createFromParcel(parcel: Parcel): PartnerIncreasedPercent {
            return PartnerIncreasedPercent(
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
            )
        }

        override fun newArray(size: Int): Array<PartnerIncreasedPercent?> {
            return arrayOfNulls(size)
        }
    }
}
