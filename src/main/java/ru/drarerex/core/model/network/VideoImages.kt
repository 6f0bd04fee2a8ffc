/*
 * A single nullable image string for a video, parcelled as one string so Video can embed it
 * inline.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class VideoImages(
    val magnit: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(magnit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoImages> {
        override fun createFromParcel(parcel: Parcel): VideoImages {
            // Reads exactly the one string written, keeping the enclosing Video parcel aligned.
            return VideoImages(parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoImages?> {
            return arrayOfNulls(size)
        }
    }
}
