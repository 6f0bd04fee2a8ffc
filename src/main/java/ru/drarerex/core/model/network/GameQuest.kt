/*
 * Holds one quest and makes it Parcelable so it can travel in Android bundles and intents.
 * writeToParcel writes id, name, brief and unit in that order, then a 0/1 flag and, only when the
 * flag is 1, the stage's own fields. CREATOR reads the same sequence back, so any change to one
 * side must be mirrored in the other.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GameQuest(
    val id: Long,
    val name: String?,
    val brief: String?,
    val unit: String?,
    val currentStage: GameQuestStage?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameQuest> = object : Parcelable.Creator<GameQuest> {
            override fun createFromParcel(source: Parcel): GameQuest = GameQuest(
                id = source.readLong(),
                name = source.readString(),
                brief = source.readString(),
                unit = source.readString(),
                currentStage = if (source.readInt() == 0) null
                else GameQuestStage.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<GameQuest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(brief)
        dest.writeString(unit)
        if (currentStage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentStage.writeToParcel(dest, flags)
        }
    }
}
