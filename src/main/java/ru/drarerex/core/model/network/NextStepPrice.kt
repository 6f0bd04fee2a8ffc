/*
 * Holds new and old prices plus a list of currencies for parceling. Each of the three fields gets
 * a presence flag. Each price is followed by its int, and the list is followed by its size and
 * then one enum name per entry.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class NextStepPrice(
    val new: Int?,
    val old: Int?,
    val currencies: List<CurrenciesType>?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NextStepPrice> = object : Parcelable.Creator<NextStepPrice> {
            override fun createFromParcel(parcel: Parcel): NextStepPrice = NextStepPrice(parcel)

            override fun newArray(size: Int): Array<NextStepPrice?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<CurrenciesType>(size).apply {
                // For new = 500, old = null and a single currency, the stream is 1, 500, 0, 1, 1
                // and that entry's name. These reads consume it in the same order.
                repeat(size) { add(CurrenciesType.valueOf(parcel.readString()!!)) }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (new == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(new)
        }
        if (old == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(old)
        }
        if (currencies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currencies.size)
            // Constant names are written rather than ordinals, so reading depends on valueOf
            // finding a constant with the same name.
            for (el in currencies) dest.writeString(el.name)
        }
    }
}
