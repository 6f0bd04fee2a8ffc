/*
 * Holds a minimum count, a maximum count and an allowed flag for multiple choice, and flattens
 * them to a Parcel as three ints.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PollQuestionMultiChoice(
    val minCount: Int,
    val maxCount: Int,
    val allowed: Boolean,
) : Parcelable {

    /**
     * Mirrors writeToParcel's order of min, max, then the flag, where any nonzero int reads back
     * as true.
     */
    constructor(parcel: Parcel) : this(
        minCount = parcel.readInt(),
        maxCount = parcel.readInt(),
        allowed = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minCount)
        parcel.writeInt(maxCount)
        // Parcel has no Boolean slot here, so the flag is stored as 1 or 0.
        parcel.writeInt(if (allowed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollQuestionMultiChoice> {
        override fun createFromParcel(parcel: Parcel) = PollQuestionMultiChoice(parcel)
        override fun newArray(size: Int): Array<PollQuestionMultiChoice?> = arrayOfNulls(size)
    }

}
