/*
 * Subscription button model that can be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: label,
 * primary, type, paymentMethodId. Each nullable non-string field is preceded by an int presence
 * flag, 0 for null and 1 for present.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionButton(
    val label: String?,
    val primary: Boolean?,
    val type: SubscriptionButtonType?,
    val paymentMethodId: Long?,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        if (primary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, primary = false writes 1 then 0, while null writes a single 0, so the
            // reader skips the value read.
            dest.writeInt(if (primary) 1 else 0)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by constant name; valueOf on read throws if no constant has that
            // name.
            dest.writeString(type.name)
        }
        if (paymentMethodId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(paymentMethodId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionButton> {
            override fun createFromParcel(source: Parcel) = SubscriptionButton(
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else SubscriptionButtonType.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else source.readLong(),
            )

            override fun newArray(size: Int): Array<SubscriptionButton?> = arrayOfNulls(size)
        }
    }
}
