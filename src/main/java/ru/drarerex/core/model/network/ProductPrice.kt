/*
 * Holds optional new and old integer prices and an optional list of ProductPriceCurrency entries,
 * each of which may be null, and serialises them to a Parcel. Parcel ints cannot be null, so
 * writeToParcel writes a 1 or 0 marker before every nullable value. The Parcel constructor reads
 * that marker before deciding whether a value follows, so the two must keep the same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class ProductPrice(
    val new: Int?,
    val old: Int?,
    val currencies: List<ProductPriceCurrency?>?,
) : Parcelable {

    /**
     * Each readInt() == 0 check consumes a marker; for example, new = null and old = 500 are read
     * as the sequence 0, 1, 500.
     */
    constructor(parcel: Parcel) : this(
        new = if (parcel.readInt() == 0) null else parcel.readInt(),
        old = if (parcel.readInt() == 0) null else parcel.readInt(),
        currencies = if (parcel.readInt() == 0) null else ArrayList<ProductPriceCurrency?>().apply {
            repeat(parcel.readInt()) {
                add(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Currencies travel by enum name, so an unrecognised name makes valueOf
                        // throw IllegalArgumentException.
                        ProductPriceCurrency.valueOf(parcel.readString()!!)
                    }
                )
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (new == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(new)
        }

        if (old == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(old)
        }

        if (currencies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currencies.size)
            currencies.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(it.name)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPrice> {
        override fun createFromParcel(parcel: Parcel): ProductPrice {
            return ProductPrice(parcel)
        }

        override fun newArray(size: Int): Array<ProductPrice?> {
            return arrayOfNulls(size)
        }
    }

}
