/*
 * Carries an onboarding tutorial (title, logo, chat list and quiz flag) between Android components
 * by flattening it into a Parcel. writeToParcel and CREATOR.createFromParcel must write and read
 * the fields in the same order. Each nullable non-string field is preceded by an int presence
 * marker, 1 for present and 0 for null. The chat list hands each element to OnboardingTutorialChat
 * in sequence.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class OnboardingTutorial(
    val title: String?,
    val logo: String?,
    val chats: List<OnboardingTutorialChat>?,
    val quizCompleted: Boolean?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OnboardingTutorial> {
        override fun createFromParcel(parcel: Parcel): OnboardingTutorial {
            return OnboardingTutorial(
                title = parcel.readString(),
                logo = parcel.readString(),
                chats = parcel.readInt().takeIf { it != 0 }?.let {
                    List(parcel.readInt()) {
                        OnboardingTutorialChat.createFromParcel(parcel)
                    }
                },
                quizCompleted = parcel.readInt().takeIf { it != 0 }?.let {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<OnboardingTutorial?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(logo)
        if (chats != null) {
            dest.writeInt(1)
            dest.writeInt(chats.size)
            chats.forEach {
                it.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        if (quizCompleted != null) {
            dest.writeInt(1)
            dest.writeInt(if (quizCompleted) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }
}
