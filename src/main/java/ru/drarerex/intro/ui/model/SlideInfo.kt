/*
 * Carries one slide's display data along with its intro's id, creative, view and share text. It
 * serialises itself through a hand-written Parcel layout. writeToParcel and createFromParcel must
 * agree field by field and in the same order: id flag and value, creative, view flag and name,
 * slide, share text.
 */
package ru.drarerex.intro.ui.model

import android.os.Parcel
import android.os.Parcelable
import ru.drarerex.core.model.network.IntroSplashScreenSlide
import ru.drarerex.core.model.network.IntroView
import ru.drarerex.core.model.network.OrdCreative

data class SlideInfo(
    val introId: Long?,
    val ordCreative: OrdCreative?,
    val view: IntroView?,
    val slide: IntroSplashScreenSlide?,
    val shareText: String?,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by a presence flag
        if (introId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(introId)
        }
        parcel.writeParcelable(ordCreative, flags)
        if (view == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is written by name and rebuilt with valueOf, so reading needs a constant
            // with the same name. An unknown name throws.
            parcel.writeString(view.name)
        }
        parcel.writeParcelable(slide, flags)
        parcel.writeString(shareText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlideInfo> {
        override fun createFromParcel(parcel: Parcel): SlideInfo {
            return SlideInfo(
                introId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                ordCreative = parcel.readParcelable(SlideInfo::class.java.classLoader),
                view = if (parcel.readInt() != 0) IntroView.valueOf(parcel.readString()!!) else null,
                slide = parcel.readParcelable(SlideInfo::class.java.classLoader),
                shareText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SlideInfo?> {
            return arrayOfNulls(size)
        }
    }
}
