/*
 * Carries a training's id, ordCreative, slides and slide timeout through a Parcel. id and
 * ordCreative each get a 0/1 presence flag. slides and slideTimeout are non-null, so they are
 * written without one. The constructor reads in the same order: id flag, ordCreative flag, slide
 * count, slides, then timeout.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TrainingFull(
    val id: Long?,
    val ordCreative: OrdCreative?,
    val slides: List<TrainingSlide>,
    val slideTimeout: Long,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else OrdCreative.CREATOR.createFromParcel(parcel),
        ArrayList<TrainingSlide>().apply {
            repeat(parcel.readInt()) {
                add(TrainingSlide.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readLong(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (ordCreative == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ordCreative.writeToParcel(parcel, flags)
        }
        // An empty list writes size 0 and reads back as an empty list.
        parcel.writeInt(slides.size)
        slides.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeLong(slideTimeout)
    }

    companion object CREATOR : Parcelable.Creator<TrainingFull> {
        override fun createFromParcel(parcel: Parcel): TrainingFull {
            return TrainingFull(parcel)
        }

        override fun newArray(size: Int): Array<TrainingFull?> {
            return arrayOfNulls(size)
        }
    }
}
