/*
 * Wraps one optional mobile string, so writeToParcel and createFromParcel each handle exactly that
 * one field.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PrizeCardView(
    val mobile: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PrizeCardView> {
        override fun createFromParcel(parcel: Parcel): PrizeCardView {
            return PrizeCardView(
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PrizeCardView?> = arrayOfNulls(size)
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobile)
    }

}
