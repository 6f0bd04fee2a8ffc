/*
 * Holds one poll answer option, a numeric id and its label, and carries it across an Android
 * Parcel.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PollQuestionChoice(
    val id: Long,
    val name: String,
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; a null name in the parcel makes the !!
     * throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        name = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollQuestionChoice> {
        override fun createFromParcel(parcel: Parcel) = PollQuestionChoice(parcel)
        override fun newArray(size: Int): Array<PollQuestionChoice?> = arrayOfNulls(size)
    }

}
