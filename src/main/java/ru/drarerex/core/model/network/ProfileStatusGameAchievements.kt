/*
 * Moves an optional achievement list and an optional total through an Android Parcel.
 * writeToParcel and createFromParcel must handle the fields in the same order: a flag for the list
 * (0 for null, 1 otherwise), then its size and each element, then a flag and the total.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class ProfileStatusGameAchievements(
    val elements: List<GameAchievement>?,
    val total: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProfileStatusGameAchievements> {
        override fun createFromParcel(parcel: Parcel): ProfileStatusGameAchievements {
            return ProfileStatusGameAchievements(
                if (parcel.readInt() == 0) null else mutableListOf<GameAchievement>().apply {
                    val length = parcel.readInt()
                    repeat(length) {
                        this.add(parcelableCreator<GameAchievement>().createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProfileStatusGameAchievements?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (elements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements, which carry no null flag of their own, so the
            // reader knows how many to create; two items are stored as 1, 2, item, item.
            parcel.writeInt(elements.size)
            repeat(elements.size) {
                elements[it].writeToParcel(parcel, flags)
            }
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }
}
