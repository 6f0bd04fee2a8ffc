/*
 * Holds the icon and texts shown after a successful product purchase and implements Parcelable so
 * the value can be passed in an Intent or Bundle. The parcel is read back by position, so
 * writeToParcel and createFromParcel must list the fields in the same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class ProductPurchaseSuccess(

    val icon: String?,

    val title: String?,

    val body: String?,

    val closeBtnLabel: String?,

    val ordersBtnLabel: String?,

    ) : Parcelable {

    /**
     * Null strings are written as null, and readString returns them as null again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(closeBtnLabel)
        parcel.writeString(ordersBtnLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductPurchaseSuccess> {
            override fun createFromParcel(parcel: Parcel): ProductPurchaseSuccess {
                // Reads in the order written: icon, title, body, then the close and orders button
                // labels.
                return ProductPurchaseSuccess(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ProductPurchaseSuccess?> {
                return arrayOfNulls(size)
            }
        }
    }

}
