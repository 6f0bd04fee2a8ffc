/*
 * Holds a goods deal's optional cashback, rules and button label and parcels them in that fixed
 * order, marking each nullable nested object with an int flag, 0 for absent and 1 for present.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class DealGoods(
    val cashback: GoodsDealCashback?,
    val rules: GoodsDealRules?,
    val btnLabel: String?,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GoodsDealCashback.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GoodsDealRules.CREATOR.createFromParcel(parcel),
        parcel.readString(),
    )

    /**
     * Must mirror the parcel constructor: null cashback with present rules writes 0, then 1 and
     * the rules fields, then the label string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cashback == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cashback.writeToParcel(parcel, flags)
        }
        if (rules == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            rules.writeToParcel(parcel, flags)
        }
        parcel.writeString(btnLabel)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DealGoods> {
        override fun createFromParcel(parcel: Parcel): DealGoods {
            return DealGoods(parcel)
        }

        override fun newArray(size: Int): Array<DealGoods?> {
            return arrayOfNulls(size)
        }
    }
}
