/*
 * Holds a quest stage's maximum, progress and experience as nullable ints and makes it Parcelable.
 * Each field goes out as a 0/1 presence int, followed by its value only when present, in the order
 * maximum, progress, experience, and CREATOR reads them back in that same order. GameQuest embeds
 * these fields inline with no length prefix, so reads and writes must consume exactly the same
 * ints.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GameQuestStage(
    val maximum: Int?,
    val progress: Int?,
    val experience: Int?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameQuestStage> = object : Parcelable.Creator<GameQuestStage> {
            override fun createFromParcel(source: Parcel): GameQuestStage = GameQuestStage(
                maximum = if (source.readInt() == 0) null else source.readInt(),
                progress = if (source.readInt() == 0) null else source.readInt(),
                experience = if (source.readInt() == 0) null else source.readInt(),
            )

            override fun newArray(size: Int): Array<GameQuestStage?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: maximum 5, progress null, experience 20 writes 1, 5, 0, 1, 20, and reading
        // consumes exactly those five ints.
        if (maximum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maximum)
        }
        if (progress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(progress)
        }
        if (experience == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(experience)
        }
    }
}
