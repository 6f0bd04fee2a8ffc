/*
 * Parcelable button for the cancel-subscription flow, written and read in the same field order:
 * label, primary, proceed. Each nullable Boolean takes up to two ints: a presence flag, then 1 or
 * 0 for the value. SubscriptionCancelConfirmation relies on this exact layout because it reads its
 * buttons inline.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionCancelButton(
    val label: String?,
    val primary: Boolean?,
    val proceed: Boolean?,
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
            dest.writeInt(if (primary) 1 else 0)
        }
        // The layout is the same as for primary. For example, proceed = true writes 1, 1, and null
        // writes only 0.
        if (proceed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (proceed) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionCancelButton> {
            override fun createFromParcel(source: Parcel) = SubscriptionCancelButton(
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
            )

            override fun newArray(size: Int): Array<SubscriptionCancelButton?> = arrayOfNulls(size)
        }
    }
}
