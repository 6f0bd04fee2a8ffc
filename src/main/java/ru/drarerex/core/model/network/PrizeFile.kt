/*
 * Wraps one optional url string, parcelled as a single string that createFromParcel reads straight
 * back.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PrizeFile(
    val url: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PrizeFile> {
        override fun createFromParcel(parcel: Parcel): PrizeFile {
            return PrizeFile(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrizeFile?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only url, so a null url comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }
}
