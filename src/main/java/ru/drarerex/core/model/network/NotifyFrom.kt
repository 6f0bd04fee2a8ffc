/*
 * Wraps a nullable chat flag and makes it Parcelable, keeping null distinct from false.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class NotifyFrom(
    val chat: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NotifyFrom> {
        override fun createFromParcel(parcel: Parcel): NotifyFrom {
            // A leading 0 yields null without reading further; otherwise the second int decides,
            // so false travels as 1, 0 and null as a single 0.
            return NotifyFrom(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotifyFrom?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    // A presence flag is written first, followed by the value when it is not null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (chat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (chat) 1 else 0)
        }
    }
}
