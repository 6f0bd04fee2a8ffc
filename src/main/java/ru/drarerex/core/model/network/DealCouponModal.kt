/*
 * Holds three nullable strings and parcels them with no flags, since writeString already encodes
 * null; reads must keep the order alert, title, subtitle.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class DealCouponModal(
    val alert: String?,
    val title: String?,
    val subtitle: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // All three fields are strings, so changing this order without changing createFromParcel
        // would silently swap fields on read.
        dest.writeString(alert)
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<DealCouponModal> {
        override fun createFromParcel(parcel: Parcel): DealCouponModal {
            return DealCouponModal(
                alert = parcel.readString(),
                title = parcel.readString(),
                subtitle = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DealCouponModal?> {
            return arrayOfNulls(size)
        }
    }
}
