/*
 * Upload result for a profile avatar, parcelled with a hand-written encoding for the nullable
 * flag.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class UserProfileAvatarInfo(
    val uploaded: Boolean?,
    val message: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable boolean: presence flag, then the value
        parcel.writeInt(uploaded?.let {
            parcel.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserProfileAvatarInfo> {
        override fun createFromParcel(parcel: Parcel): UserProfileAvatarInfo {
            return UserProfileAvatarInfo(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserProfileAvatarInfo?> {
            return arrayOfNulls(size)
        }
    }
}
