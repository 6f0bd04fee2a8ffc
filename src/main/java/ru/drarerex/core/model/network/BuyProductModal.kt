/*
 * Holds a purchase modal's title and body, plus optional account details. The two strings are
 * parcelled first, then the account behind a presence int.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class BuyProductModal(
    val title: String?,
    val body: String?,
    val account: BuyProductModalAccount?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            // A 0 flag means no account was written; otherwise the account's three strings follow
            // and are read by its own parcel constructor.
            if (readInt() == 0) null else BuyProductModalAccount(this)
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        // Writes 0 for a missing account, or 1 followed by the account's fields.
        if (account == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            account.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyProductModal> {
        override fun createFromParcel(parcel: Parcel): BuyProductModal {
            return BuyProductModal(parcel)
        }

        override fun newArray(size: Int): Array<BuyProductModal?> {
            return arrayOfNulls(size)
        }
    }

}
