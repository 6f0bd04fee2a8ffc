/*
 * Bundles a user's bonus count, avatar data, name, surname and region into a Parcelable. Each
 * nullable non-string field is preceded by an int flag, 1 when present and 0 when null.
 * createFromParcel must therefore read the fields strictly in the order writeToParcel wrote them:
 * bonuses, avatar, avatarInfo, name, surname, region.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class UserProfile(
    val availableBonuses: Int?,
    val avatar: Avatar?,
    val avatarInfo: UserProfileAvatarInfo?,
    val name: String?,
    val surname: String?,
    val region: Region?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = object : Parcelable.Creator<UserProfile> {
            override fun createFromParcel(parcel: Parcel): UserProfile {
                return UserProfile(
                    parcel.readInt().let {
                        // For example, a null bonus count writes only 0, while 250 writes 1 and
                        // then 250. On reading a 0, this returns null without consuming a second
                        // int.
                        if (it == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                    },
                    parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            Avatar.CREATOR.createFromParcel(parcel)
                        }
                    },
                    parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            UserProfileAvatarInfo.CREATOR.createFromParcel(parcel)
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            // Region's creator is looked up through parcelableCreator, so Region
                            // must be a Parcelable type that exposes a CREATOR.
                            parcelableCreator<Region>().createFromParcel(parcel)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<UserProfile?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag comes first because a plain int has no null value that could stand in for a
        // missing count.
        if (availableBonuses != null) {
            parcel.writeInt(1)
            parcel.writeInt(availableBonuses)
        } else {
            parcel.writeInt(0)
        }
        if (avatar != null) {
            parcel.writeInt(1)
            avatar.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (avatarInfo != null) {
            parcel.writeInt(1)
            avatarInfo.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no flag, because writeString records null itself and readString returns it.
        parcel.writeString(name)
        parcel.writeString(surname)
        if (region != null) {
            parcel.writeInt(1)
            region.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }
}
