/*
 * Holds a splash screen button's label, link and two color strings, and copies them into a Parcel
 * and back in a fixed order that Creator must mirror.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class IntroSplashScreenButton(
    val label: String?,
    val link: Link?,
    val color: String?,
    val textColor: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // Only link gets a 0/1 presence int, because the three strings go through writeString,
        // which stores null on its own.
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
        parcel.writeString(color)
        parcel.writeString(textColor)
    }

    class Creator : Parcelable.Creator<IntroSplashScreenButton> {
        override fun createFromParcel(parcel: Parcel): IntroSplashScreenButton {
            return IntroSplashScreenButton(
                label = parcel.readString(),
                link = if (parcel.readInt() == 0) null else parcelableCreator<Link>().createFromParcel(parcel),
                color = parcel.readString(),
                textColor = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IntroSplashScreenButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when it
         * rebuilds this class from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IntroSplashScreenButton> = Creator()
    }
}
