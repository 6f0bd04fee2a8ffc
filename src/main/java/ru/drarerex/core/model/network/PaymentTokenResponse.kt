/*
 * Wraps one required QrPaymentToken and parcels it by delegation: the token writes itself, and
 * QrPaymentToken.CREATOR reads it back with no extra marker.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PaymentTokenResponse(
    val token: QrPaymentToken,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No null marker is written because token is non-null, so the reader must consume exactly
        // what the token writes.
        token.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentTokenResponse> {
            override fun createFromParcel(parcel: Parcel): PaymentTokenResponse {
                return PaymentTokenResponse(
                    QrPaymentToken.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int) = Array<PaymentTokenResponse?>(size) { null }
        }
    }
}
