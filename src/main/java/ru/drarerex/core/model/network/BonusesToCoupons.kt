/*
 * Holds a title, a note and an optional link, and writes them to a Parcel in that order. It hands
 * the link's bytes to BonusesToCouponLink.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class BonusesToCoupons(
    val title: String?,
    val note: String?,
    val link: BonusesToCouponLink?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BonusesToCoupons> {
        override fun createFromParcel(parcel: Parcel): BonusesToCoupons {
            return BonusesToCoupons(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else BonusesToCouponLink.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BonusesToCoupons?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so the two texts need no flag.
        parcel.writeString(title)
        parcel.writeString(note)
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
    }
}
