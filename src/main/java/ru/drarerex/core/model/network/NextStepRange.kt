/*
 * Describes a payment range limit with a title, currency and optional unit type, parceled in the
 * order they are declared. max and currency use a 0/1 flag before the value, while title and
 * unitType rely on writeString storing null directly.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class NextStepRange(
    val max: Int?,
    val title: String?,
    val currency: CurrenciesType?,
    val unitType: PaymentRangeUnitType? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NextStepRange> = object : Parcelable.Creator<NextStepRange> {
            override fun createFromParcel(parcel: Parcel): NextStepRange = NextStepRange(parcel)

            override fun newArray(size: Int): Array<NextStepRange?> = arrayOfNulls(size)
        }
    }

    /**
     * A null unitType name reads back as null and skips valueOf. A non-null name must match a
     * PaymentRangeUnitType constant, or valueOf throws.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CurrenciesType.valueOf(parcel.readString()!!),
        parcel.readString()?.let { PaymentRangeUnitType.valueOf(it) },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (max == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(max)
        }
        dest.writeString(title)
        if (currency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(currency.name)
        }
        // Written last and read last, and unlike currency it carries no flag, because the nullable
        // name alone tells whether the value is present.
        dest.writeString(unitType?.name)
    }
}
