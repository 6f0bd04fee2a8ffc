/*
 * Describes a poll start or end screen and turns it into a Parcel and back. writeToParcel and the
 * Parcel constructor must walk the fields in exactly the same order. The nested gradient, image
 * and button each use their own Parcelable code, so changing any of those also shifts what this
 * class reads.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PollGeneralScreen(
    val gradient: PollGradient,
    val images: PollImageBase?,
    val textColor: String,
    val viewType: List<String>,
    val name: String,
    val body: String?,
    val button: PollButton,
) : Parcelable {

    /**
     * Mirrors writeToParcel. An int flag of 1 means an image block follows, and 0 means images is
     * null. Body is the only string read as nullable.
     */
    constructor(parcel: Parcel) : this(
        PollGradient.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) PollImageBase.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString(),
        PollButton.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        gradient.writeToParcel(parcel, flags)
        // The flag lets the reader tell an absent image from a present one before it reads any
        // image data.
        if (images != null) {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(textColor)
        parcel.writeStringList(viewType)
        parcel.writeString(name)
        parcel.writeString(body)
        button.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollGeneralScreen> {
        override fun createFromParcel(parcel: Parcel): PollGeneralScreen {
            return PollGeneralScreen(parcel)
        }

        override fun newArray(size: Int): Array<PollGeneralScreen?> {
            return arrayOfNulls(size)
        }
    }
}
