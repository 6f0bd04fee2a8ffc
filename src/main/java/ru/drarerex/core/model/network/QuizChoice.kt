/*
 * Holds a choice id, an optional name and a mutable status. All three round-trip through a Parcel
 * in the order id, name, status.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class QuizChoice(
    val id: Long,
    val name: String?,
    var choiceStatus: QuizChoiceStatus?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        // choiceStatus is a var, so Kotlin cannot smart-cast it after this check, hence the !!
        // below.
        if (choiceStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The status is stored by its constant name, which the reader's valueOf must match
            // exactly.
            writeString(choiceStatus!!.name)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QuizChoice> = object : Parcelable.Creator<QuizChoice> {
            override fun createFromParcel(source: Parcel): QuizChoice = QuizChoice(source)
            override fun newArray(size: Int): Array<QuizChoice?> = arrayOfNulls(size)
        }
    }
}

private fun QuizChoice(source: Parcel): QuizChoice {
    return QuizChoice(
        source.readLong(),
        source.readString(),
        if (source.readInt() == 0) {
            null
        } else {
            // valueOf throws IllegalArgumentException if the stored name matches no
            // QuizChoiceStatus constant.
            QuizChoiceStatus.valueOf(source.readString()!!)
        }
    )
}
