/*
 * Wraps an optional main TrainingSlideImage and parcels it behind a presence flag. TrainingSlide
 * writes this object with no flag of its own, so this flag is always the first int of its data.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TrainingSlideImageBase(
    val main: TrainingSlideImage?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a missing image; 1 is followed by TrainingSlideImage's own string, which
        // createFromParcel reads through that class's CREATOR.
        if (main == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            main.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<TrainingSlideImageBase> {
        override fun createFromParcel(parcel: Parcel): TrainingSlideImageBase {
            return TrainingSlideImageBase(
                parcel.readInt().let { include ->
                   if (include == 0) {

                       null
                   } else {

                       TrainingSlideImage.CREATOR.createFromParcel(parcel)
                   }
                },
            )
        }

        override fun newArray(size: Int): Array<TrainingSlideImageBase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingSlideImageBase> = Creator()
    }
}
