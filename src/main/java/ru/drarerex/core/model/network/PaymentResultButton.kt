/*
 * Describes a payment result button with a nullable label, primary flag and link, and makes it
 * Parcelable by hand. writeToParcel and createFromParcel must stay in step, because each nullable
 * non-string field is preceded by an int presence marker.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class PaymentResultButton(
    val label: String?,
    val primary: Boolean?,
    val link: Link?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // A nullable Boolean takes two ints: a single 0 for null, otherwise 1 followed by 1 or 0,
        // so false writes 1 then 0.
        if (primary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (primary) 1 else 0)
        }
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentResultButton> {
            override fun createFromParcel(parcel: Parcel): PaymentResultButton {
                return PaymentResultButton(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcelableCreator<Link>().createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int) = Array<PaymentResultButton?>(size) { null }
        }
    }
}
