/*
 * Passes a confirmed flag and a number through an Android Parcel.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaInfo(
    var confirmed: Boolean = false,
    var number: String?,
) : Parcelable {

    /**
     * Writes confirmed as 1 or 0, then number; createFromParcel reads them back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this.confirmed) 1 else 0)
        dest.writeString(this.number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TroikaInfo> {
        override fun createFromParcel(parcel: Parcel): TroikaInfo {
            // Any nonzero int reads as confirmed; number may come back null.
            return TroikaInfo(parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<TroikaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
