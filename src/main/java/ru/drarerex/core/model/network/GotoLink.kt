/*
 * Parcelable holder for a single nullable URL. writeToParcel stores it as one string, the private
 * constructor reads it back, and Android uses CREATOR to rebuild it.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

class GotoLink(val url: String?) : Parcelable {

    private constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GotoLink> {
        override fun createFromParcel(parcel: Parcel): GotoLink {
            return GotoLink(parcel)
        }

        override fun newArray(size: Int): Array<GotoLink?> {
            return arrayOfNulls(size)
        }
    }
}
