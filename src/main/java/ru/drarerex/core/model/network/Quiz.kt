/*
 * Holds a quiz's optional first and final screens and its optional list of questions.
 * writeToParcel flattens them into a Parcel, and the private reader function below rebuilds an
 * equal object from that Parcel. Both sides walk the same sequence: first screen, final screen,
 * then the question list. Any change to one side must be mirrored in the other, or every later
 * read shifts.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Quiz(
    val firstScreen: QuizMetaScreen?,
    val finalScreen: QuizMetaScreen?,
    val questions: ArrayList<QuizQuest>?,
) : Parcelable {
    override fun describeContents() = 0

    // Each nullable value is preceded by a flag: 0 for null, 1 when present
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (firstScreen == null) {
            writeInt(0)
        } else {
            writeInt(1)
            firstScreen.writeToParcel(dest, flags)
        }

        if (finalScreen == null) {
            writeInt(0)
        } else {
            writeInt(1)
            finalScreen.writeToParcel(dest, flags)
        }

        if (questions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes before the items so the reader knows how many QuizQuest entries
            // follow; three questions yield 1, 3, then three encoded quests.
            writeInt(questions.size)

            questions.forEach { quest ->
                quest.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Quiz> = object : Parcelable.Creator<Quiz> {
            override fun createFromParcel(source: Parcel): Quiz = Quiz(source)
            override fun newArray(size: Int): Array<Quiz?> = arrayOfNulls(size)
        }
    }
}

/**
 * Reads in writeToParcel's order. An empty list is written as flag 1 and size 0, so it comes back
 * as an empty list, not null.
 */
private fun Quiz(source: Parcel): Quiz {
    return Quiz(
        if (source.readInt() == 0) {
            null
        } else {
            QuizMetaScreen.CREATOR.createFromParcel(source)
        },
        if (source.readInt() == 0) {
            null
        } else {
            QuizMetaScreen.CREATOR.createFromParcel(source)
        },
        if (source.readInt() != 0) {
            val questionSize = source.readInt()
            val questions = arrayListOf<QuizQuest>()

            repeat(questionSize) {
                // Gets QuizQuest's CREATOR through parcelableCreator; it must read exactly what
                // QuizQuest.writeToParcel wrote for the next item to line up.
                questions += parcelableCreator<QuizQuest>().createFromParcel(source)
            }

            questions
        } else {
            null
        },
    )
}
