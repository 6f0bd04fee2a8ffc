/*
 * Holds game progress for a profile (experience, next-level threshold, achievements, level and
 * booster) and implements Parcelable manually. Every field is nullable, so each one is written as
 * a 0/1 presence flag followed by its value only when present. The private constructor reads the
 * fields back in the same order. ProfileStatus embeds this type through its writeToParcel and
 * CREATOR.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ProfileStatusGame(
    val experience: Int?,
    val nextLevelExperience: Int?,
    val achievements: ProfileStatusGameAchievements?,
    val level: GameLevel?,
    var booster: Booster?
) : Parcelable {

    /**
     * Example: experience 250 with nextLevelExperience null is read as 1, 250, then 0, so the
     * second field consumes only its flag. GameLevel's creator is obtained through
     * parcelableCreator rather than a CREATOR reference.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else ProfileStatusGameAchievements.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<GameLevel>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Booster.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Field order here must match the constructor. An Int field takes two ints when set and one
     * when null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (experience == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(experience)
        }

        if (nextLevelExperience == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nextLevelExperience)
        }

        if (achievements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            achievements.writeToParcel(parcel, flags)
        }

        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            level.writeToParcel(parcel, flags)
        }

        if (booster == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The safe call is needed because booster is a var, so the compiler cannot smart-cast
            // it after the null check.
            booster?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * ProfileStatus calls this static CREATOR to rebuild its game field.
     */
    companion object CREATOR : Parcelable.Creator<ProfileStatusGame> {
        override fun createFromParcel(parcel: Parcel): ProfileStatusGame {
            return ProfileStatusGame(parcel)
        }

        override fun newArray(size: Int): Array<ProfileStatusGame?> {
            return arrayOfNulls(size)
        }
    }
}
