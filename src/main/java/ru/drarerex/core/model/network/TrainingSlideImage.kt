/*
 * Wraps a single nullable mobile string and parcels it as one string, which needs no presence flag
 * because Parcel.writeString records null itself.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TrainingSlideImage(
    val mobile: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobile)
    }

    /**
     * TrainingSlideImageBase reaches this Creator through CREATOR when it reads its main image.
     */
    class Creator : Parcelable.Creator<TrainingSlideImage> {
        override fun createFromParcel(parcel: Parcel): TrainingSlideImage {
            return TrainingSlideImage(
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TrainingSlideImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingSlideImage> = Creator()
    }
}
