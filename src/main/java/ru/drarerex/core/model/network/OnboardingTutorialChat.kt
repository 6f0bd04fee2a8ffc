/*
 * Parcels one tutorial chat: an optional id, an optional completion flag, a button label and an
 * optional message list. Fields are written and read back in the same fixed order, with a 1/0 int
 * marker ahead of the nullable id, flag and list. Each message is parcelled inline by
 * OnboardingTutorialChatMessage.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class OnboardingTutorialChat(
    val id: Long?,
    var completed: Boolean?,
    val btnLabel: String?,
    val messages: List<OnboardingTutorialChatMessage>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OnboardingTutorialChat> {
        override fun createFromParcel(parcel: Parcel): OnboardingTutorialChat {
            return OnboardingTutorialChat(
                id = parcel.readInt().takeIf { it != 0 }?.let {
                    parcel.readLong()
                },
                completed = parcel.readInt().takeIf { it != 0 }?.let {
                    // The flag is stored as an int: true is written as 1, and any non-zero value
                    // reads back as true.
                    parcel.readInt() != 0
                },
                btnLabel = parcel.readString(),
                messages = if (parcel.readInt() != 0) {
                    List(parcel.readInt()) {
                        OnboardingTutorialChatMessage.createFromParcel(parcel)
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<OnboardingTutorialChat?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id)
        } else {
            dest.writeInt(0)
        }
        // The local copy lets the mutable completed be smart-cast to non-null, which a var
        // property does not allow directly.
        val completed = this.completed
        if (completed != null) {
            dest.writeInt(1)
            dest.writeInt(if (completed) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(btnLabel)
        if (messages != null) {
            dest.writeInt(1)
            dest.writeInt(messages.size)
            messages.forEach {
                it.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }
}
