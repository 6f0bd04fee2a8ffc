/*
 * Carries a promo-code activation error made of two nullable strings and an optional nested block,
 * and moves it through an Android Parcel. writeToParcel and the private parcel constructor share
 * one fixed order: name, body, a presence flag, then the block's own fields written inline.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PromoCodeActivationError(
    val name: String?,
    val body: String?,
    val block: PromoCodeActivationErrorBlock?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PromoCodeActivationError> {
        override fun createFromParcel(parcel: Parcel): PromoCodeActivationError {
            return PromoCodeActivationError(parcel)
        }

        override fun newArray(size: Int): Array<PromoCodeActivationError?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PromoCodeActivationErrorBlock.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(body)
        if (block == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            block.writeToParcel(parcel, flags)
        }
    }
}
