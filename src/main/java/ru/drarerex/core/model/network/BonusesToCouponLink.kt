/*
 * Holds a link type and an object id, each nullable, and writes both to a Parcel as an int
 * presence flag followed by the value only when it is present.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable
import ru.drarerex.core.model.GoodsCashBackPartnerLinkType

data class BonusesToCouponLink(
    val type: GoodsCashBackPartnerLinkType?,
    val objectId: Long?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BonusesToCouponLink> {
        override fun createFromParcel(parcel: Parcel): BonusesToCouponLink {
            return BonusesToCouponLink(
                if (parcel.readInt() == 0) null else GoodsCashBackPartnerLinkType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<BonusesToCouponLink?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag means no value follows, so the reader skips straight to the next field.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        if (objectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(objectId)
        }
    }
}
