/*
 * Holds three optional image strings for the correct, wrong and default states. They are parcelled
 * as three strings in that order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class QuizImage(
    val correct: String?,
    val wrong: String?,
    val default: String?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(correct)
        writeString(wrong)
        writeString(default)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QuizImage> = object : Parcelable.Creator<QuizImage> {
            override fun createFromParcel(source: Parcel): QuizImage = QuizImage(source)
            override fun newArray(size: Int): Array<QuizImage?> = arrayOfNulls(size)
        }
    }
}

/**
 * Reads the strings in the order they were written. writeString accepts null, so any field that
 * was null comes back null.
 */
private fun QuizImage(source: Parcel): QuizImage {
    return QuizImage(
        source.readString(),
        source.readString(),
        source.readString(),
    )
}
