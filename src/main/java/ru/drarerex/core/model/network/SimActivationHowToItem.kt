/*
 * Parcelable pair of a nullable icon string and name. They are written and read in that order with
 * no presence flags, since writeString and readString carry null themselves.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SimActivationHowToItem(
    val icon: String?,
    val name: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<SimActivationHowToItem> {
        override fun createFromParcel(source: Parcel): SimActivationHowToItem {
            // Arguments are evaluated left to right, so the first read fills icon and the second
            // fills name, matching writeToParcel.
            return SimActivationHowToItem(
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<SimActivationHowToItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimActivationHowToItem> = Creator()
    }
}
