/*
 * Holds achievement progress as two nullable strings and nullable current and maximum counts, and
 * implements Parcelable by hand.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GameAchievementProgress(
    val title: String?,
    val label: String?,
    val current: Int?,
    val maximum: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(label)
        // A nullable Int is written as a flag followed by its value: null writes only 0, while 5
        // writes 1 and then 5.
        if (current == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(current)
        }
        if (maximum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maximum)
        }
    }

    class Creator : Parcelable.Creator<GameAchievementProgress> {

        /**
         * Reads in write order, and each Int reads its flag first, so only a nonzero flag takes
         * the next value and a null comes back as null.
         */
        override fun createFromParcel(source: Parcel): GameAchievementProgress {
            return GameAchievementProgress(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<GameAchievementProgress?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameAchievementProgress> = Creator()
    }
}
