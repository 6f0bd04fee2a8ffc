/*
 * Parcelable pair of location flags. They are written as two ints in field order and read back by
 * CREATOR in that same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class LocationStateEvent(
    val isAllowed: Boolean,
    val isEnabled: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each boolean is written as an int, 1 for true and 0 for false. The reader treats any
        // non-zero int as true, and it expects isAllowed first, then isEnabled.
        dest.writeInt(if (isAllowed) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationStateEvent> {
            override fun createFromParcel(source: Parcel): LocationStateEvent {
                return LocationStateEvent(
                    source.readInt() != 0,
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LocationStateEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
