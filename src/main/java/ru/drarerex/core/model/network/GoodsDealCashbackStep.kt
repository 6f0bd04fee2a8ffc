/*
 * Writes bonuses and threshold as two strings to a Parcel and reads them back in the same order.
 * GoodsDealCashback calls this writeToParcel and this CREATOR directly for its nested steps.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsDealCashbackStep(
    val bonuses: String?,
    val threshold: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bonuses)
        parcel.writeString(threshold)
    }

    class Creator : Parcelable.Creator<GoodsDealCashbackStep> {
        /**
         * Swapping the two reads would put threshold into bonuses, since the Parcel holds values
         * by position only.
         */
        override fun createFromParcel(parcel: Parcel): GoodsDealCashbackStep {
            return GoodsDealCashbackStep(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsDealCashbackStep?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsDealCashbackStep> = Creator()
    }
}
