/*
 * Moves three optional onboarding values through an Android Parcel. Each field is written as a
 * presence flag (0 for null, 1 otherwise) and then its value, in the order steps, completed steps,
 * completed, and createFromParcel must read them in that same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class ProfileStatusOnboarding(
    val stepsCount: Int?,
    val completedStepsCount: Int?,
    val completed: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProfileStatusOnboarding> {
        override fun createFromParcel(parcel: Parcel): ProfileStatusOnboarding {
            return ProfileStatusOnboarding(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProfileStatusOnboarding?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (stepsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stepsCount)
        }
        if (completedStepsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completedStepsCount)
        }
        if (completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (completed) 1 else 0)
        }
    }
}
