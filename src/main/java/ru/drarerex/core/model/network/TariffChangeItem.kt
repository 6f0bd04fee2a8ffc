/*
 * Holds one name/body pair of a tariff change and makes it Parcelable by writing both strings and
 * reading them back in the same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TariffChangeItem(
    val name: String?,
    val body: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(body)
    }

    class Creator : Parcelable.Creator<TariffChangeItem> {
        /**
         * Arguments are evaluated in the order written, so name is read before body, matching
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): TariffChangeItem = TariffChangeItem(
            name = parcel.readString(),
            body = parcel.readString()
        )

        override fun newArray(size: Int): Array<TariffChangeItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffChangeItem> = Creator()
    }
}
