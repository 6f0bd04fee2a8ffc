/*
 * Holds an optional period and description for an activation error and moves them through an
 * Android Parcel in the order: presence flag, period, description.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PromoCodeActivationErrorBlock(
    val period: Long?,
    val description: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PromoCodeActivationErrorBlock> {
        override fun createFromParcel(parcel: Parcel): PromoCodeActivationErrorBlock {
            return PromoCodeActivationErrorBlock(parcel)
        }

        override fun newArray(size: Int): Array<PromoCodeActivationErrorBlock?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (period == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(period)
        }
        parcel.writeString(description)
    }
}
