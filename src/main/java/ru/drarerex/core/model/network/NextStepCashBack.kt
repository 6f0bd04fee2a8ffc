/*
 * Carries an optional text and an optional currency through an Android Parcel. The currency is
 * stored by its enum constant name behind a presence int, and createFromParcel reads both back in
 * the same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class NextStepCashBack(
    val text: String?,
    val currency: CurrenciesType?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        if (currency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Storing the name keeps the value independent of constant order, but renaming a
            // constant makes older parcels fail in valueOf.
            dest.writeString(currency.name)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NextStepCashBack> {

        override fun createFromParcel(parcel: Parcel): NextStepCashBack {
            return NextStepCashBack(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CurrenciesType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<NextStepCashBack?> {
            return arrayOfNulls(size)
        }
    }
}
