/*
 * Holds one intro slide's fields and copies them into and out of an Android Parcel. writeToParcel
 * and the Parcel constructor, reached through CREATOR, must visit fields in the same order: id,
 * name, body, button, image, liked, likesCount, controlsColor. Changing one side alone shifts
 * every later read.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class IntroSplashScreenSlide(
        val id: Long,
        val name: String?,
        val body: String?,
        val button: IntroSplashScreenButton?,
        val image: String?,
        val liked: Boolean?,
        val likesCount: Int?,
        val controlsColor: String?,
): Parcelable {

    // Nullable values are preceded by an int flag: 0 for null, 1 for present
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else IntroSplashScreenButton.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    )

    /**
     * Strings go straight to writeString, which records null itself, so only the button and the
     * two boxed primitives need a presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(body)
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The button writes its fields inline, so the constructor rebuilds it through its
            // CREATOR directly.
            button.writeToParcel(parcel, flags)
        }
        parcel.writeString(image)
        if (liked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: liked = false writes 1 then 0, which the constructor reads back as present
            // and false.
            parcel.writeInt(if (liked) 1 else 0)
        }
        if (likesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likesCount)
        }
        parcel.writeString(controlsColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntroSplashScreenSlide> {
        override fun createFromParcel(parcel: Parcel): IntroSplashScreenSlide {
            return IntroSplashScreenSlide(parcel)
        }

        override fun newArray(size: Int): Array<IntroSplashScreenSlide?> {
            return arrayOfNulls(size)
        }
    }
}
