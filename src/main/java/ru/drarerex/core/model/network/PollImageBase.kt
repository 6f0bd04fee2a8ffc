/*
 * Holds an optional main image and writes it behind an int presence flag, so a null main writes
 * only the flag and no image data.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PollImageBase(
    val main: PollImage?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) PollImage.CREATOR.createFromParcel(parcel) else null,
    )

    /**
     * Writes 1 followed by the image, or only 0. The constructor reads this flag to decide whether
     * to call PollImage.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (main != null) {
            parcel.writeInt(1)
            main.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollImageBase> {
        override fun createFromParcel(parcel: Parcel): PollImageBase {
            return PollImageBase(parcel)
        }

        override fun newArray(size: Int): Array<PollImageBase?> {
            return arrayOfNulls(size)
        }
    }
}
