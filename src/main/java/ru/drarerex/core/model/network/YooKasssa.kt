/*
 * Holds a nullable confirmation URL and lists of success and return URLs. It is Parcelable by
 * hand, covering only those three URL fields.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class YooKasssa(
    val confirmationUrl: String?,
    val successUrls: List<String>?,
    val returnUrls: List<String>?,
    // The SDK tokenization's order, shop parameters and payer (product-details confirmation): read
    // straight from the confirm response, not parcelled
    val order: ProductOrder? = null,
    val params: ProductParams? = null,
    val user: ProductUser? = null,
) : Parcelable {
    /**
     * The write order must match the reads in createFromParcel: one string, then two string lists.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(confirmationUrl)
        parcel.writeStringList(successUrls)
        parcel.writeStringList(returnUrls)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YooKasssa> = object : Parcelable.Creator<YooKasssa> {
            override fun newArray(size: Int): Array<YooKasssa?> {
                return arrayOfNulls(size)
            }

            // Positional arguments fill only the first three properties. An instance rebuilt from
            // a parcel therefore has order, params and user left at their null defaults.
            override fun createFromParcel(parcel: Parcel): YooKasssa {
                return YooKasssa(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList()
                )
            }
        }
    }
}
