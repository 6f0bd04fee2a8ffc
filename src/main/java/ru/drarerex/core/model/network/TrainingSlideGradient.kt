/*
 * Holds two colour strings, to and from, and parcels them as two plain strings; writeString keeps
 * nulls, so no flags are needed.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TrainingSlideGradient(
    val to: String?,
    val from: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(to)
        dest.writeString(from)
    }

    class Creator : Parcelable.Creator<TrainingSlideGradient> {
        override fun createFromParcel(parcel: Parcel): TrainingSlideGradient {
            // Reads to and then from, matching the write order; swapping them would silently swap
            // the gradient's ends.
            return TrainingSlideGradient(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TrainingSlideGradient?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingSlideGradient> = Creator()
    }
}
