/*
 * Wraps a nullable URL string so it can travel through an Android Parcel, with writeToParcel and
 * createFromParcel each handling exactly one string.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

class PartnerGotoLink(val url: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PartnerGotoLink> {
        override fun createFromParcel(parcel: Parcel): PartnerGotoLink {
            return PartnerGotoLink(parcel.readString())
        }

        override fun newArray(size: Int): Array<PartnerGotoLink?> {
            return arrayOfNulls(size)
        }
    }
}
