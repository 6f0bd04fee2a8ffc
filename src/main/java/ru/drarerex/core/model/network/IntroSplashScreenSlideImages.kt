/*
 * Holds three optional image strings for an intro splash slide and moves them through an Android
 * Parcel as three strings in a fixed order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IntroSplashScreenSlideImages(
    val top: String?,
    val bottom: String?,
    val fullscreen: String?,
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them (top, bottom, fullscreen);
     * reordering either side would swap the values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(top)
        writeString(bottom)
        writeString(fullscreen)
    }

    companion object CREATOR : Parcelable.Creator<IntroSplashScreenSlideImages> {
        override fun createFromParcel(parcel: Parcel): IntroSplashScreenSlideImages {
            return IntroSplashScreenSlideImages(parcel)
        }

        override fun newArray(size: Int): Array<IntroSplashScreenSlideImages?> {
            return arrayOfNulls(size)
        }
    }
}
