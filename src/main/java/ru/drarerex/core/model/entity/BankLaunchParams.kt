/*
 * Tells the bank screen which feature to open, plus an optional card number. It is Parcelable, so
 * it can be passed through a Parcel; factory methods build instances and CREATOR rebuilds them.
 */
package ru.drarerex.core.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The constructor is private, so instances come only from the companion factories or CREATOR.
 */
class BankLaunchParams private constructor(
    val featureType: BankFeatureType,
    val cardNumber: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BankLaunchParams> {

            override fun createFromParcel(parcel: Parcel): BankLaunchParams {
                return BankLaunchParams(
                    featureType = BankFeatureType.valueOf(parcel.readString()!!),
                    cardNumber = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<BankLaunchParams>(size)
        }

        fun landing() = BankLaunchParams(BankFeatureType.LANDING, null)

        fun accounts() = BankLaunchParams(BankFeatureType.ACCOUNTS, null)

        fun binding() = BankLaunchParams(BankFeatureType.BINDING, null)

        fun chat() = BankLaunchParams(BankFeatureType.CHAT, null)

        /**
         * This is the only factory that sets a card number; all the others pass null.
         */
        fun otpLogin(number: String?) = BankLaunchParams(BankFeatureType.OTP_LOGIN, number)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The feature name must stay first, because createFromParcel reads in this order.
        writeString(featureType.name)
        writeString(cardNumber)
    }
}
