/*
 * Parcels one chat message as two nullable strings, text then image. No presence markers are
 * needed because Parcel's string calls carry null themselves. createFromParcel must read in the
 * same order writeToParcel writes.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class OnboardingTutorialChatMessage(
    val text: String?,
    val image: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OnboardingTutorialChatMessage> {
        override fun createFromParcel(parcel: Parcel): OnboardingTutorialChatMessage {
            return OnboardingTutorialChatMessage(
                text = parcel.readString(),
                image = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OnboardingTutorialChatMessage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(image)
    }
}
