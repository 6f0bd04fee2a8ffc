/*
 * Holds an account title with old and new value strings for a purchase modal, parcelled as three
 * strings in field order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class BuyProductModalAccount(
    val title: String?,
    val oldValue: String?,
    val newValue: String?,
) : Parcelable {
    /**
     * Reads title, oldValue and newValue in the same order writeToParcel writes them; swapping
     * either side would mix up the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(oldValue)
        parcel.writeString(newValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyProductModalAccount> {
        override fun createFromParcel(parcel: Parcel): BuyProductModalAccount {
            return BuyProductModalAccount(parcel)
        }

        override fun newArray(size: Int): Array<BuyProductModalAccount?> {
            return arrayOfNulls(size)
        }
    }
}
