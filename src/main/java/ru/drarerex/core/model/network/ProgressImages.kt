/*
 * Moves a single nullable logo string through an Android Parcel. writeString and readString handle
 * null themselves, so no separate presence flag is written before it.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class ProgressImages(
    val logo: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProgressImages> {
        override fun createFromParcel(parcel: Parcel): ProgressImages {
            return ProgressImages(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProgressImages?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
    }
}
