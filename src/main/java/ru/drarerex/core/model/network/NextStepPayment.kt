/*
 * Holds a payment amount and currency, writing each as a 0/1 presence flag followed by the value,
 * with the currency stored as its enum constant name. For example, amount 150 with no currency
 * writes 1, 150, 0, and reading that back gives a null currency.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class NextStepPayment(
    val amount: Int?,
    val currency: CurrenciesType?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NextStepPayment> = object : Parcelable.Creator<NextStepPayment> {
            override fun createFromParcel(parcel: Parcel): NextStepPayment = NextStepPayment(parcel)

            override fun newArray(size: Int): Array<NextStepPayment?> = arrayOfNulls(size)
        }
    }

    /**
     * The currency name is passed to valueOf, which throws if the name matches no constant.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else CurrenciesType.valueOf(parcel.readString()!!),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
        if (currency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(currency.name)
        }
    }
}
