/*
 * Holds an allowed flag and a name for a poll question's other-answer option and round-trips them
 * through an Android Parcel.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PollQuestionOtherAnswer(
    val allowed: Boolean,
    val name: String,
) : Parcelable {

    /**
     * Reads the flag first as an int, nonzero meaning true, then the name, which must not be null
     * or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        allowed = parcel.readInt() != 0,
        name = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allowed) 1 else 0)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollQuestionOtherAnswer> {
        override fun createFromParcel(parcel: Parcel) = PollQuestionOtherAnswer(parcel)
        override fun newArray(size: Int): Array<PollQuestionOtherAnswer?> = arrayOfNulls(size)
    }

}
