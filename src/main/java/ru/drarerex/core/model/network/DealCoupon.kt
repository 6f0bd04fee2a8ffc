/*
 * Holds a coupon value, an optional view type and an image, parcelled as a string, then a flag
 * plus the enum name, then a string.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class DealCoupon(
    val value: String?,
    val view: DealCouponViewType?,
    val image: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        // The flag lets the reader skip the enum string when view is null, so image still lines up
        // as the next string.
        if (view != null) {
            dest.writeInt(1)
            // Stores the Kotlin constant name, not the string given to @SerializedName.
            dest.writeString(view.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<DealCoupon> {
        override fun createFromParcel(parcel: Parcel): DealCoupon {
            return DealCoupon(
                value = parcel.readString(),
                view = if (parcel.readInt() != 0) {
                    // valueOf needs the exact constant name written above, and a name with no
                    // matching constant makes it throw IllegalArgumentException.
                    DealCouponViewType.valueOf(parcel.readString()!!)
                } else {
                    null
                },
                image = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DealCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
