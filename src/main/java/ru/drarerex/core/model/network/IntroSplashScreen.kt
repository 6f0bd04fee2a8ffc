/*
 * Describes a splash screen with its view mode, progress flag, share text, creative and slides,
 * and flattens it into a Parcel by hand. writeToParcel and Creator.createFromParcel walk the
 * fields in the same order, and each nullable enum, Boolean, nested object or list is preceded by
 * a 0/1 presence int.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class IntroSplashScreen(
    val id: Long,
    val view: IntroView?,
    val showProgress: Boolean?,
    val shareText: String?,
    val ordCreative: OrdCreative?,
    val slides: List<IntroSplashScreenSlide>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is non-null, so it is written without a presence flag.
        parcel.writeLong(id)
        if (view == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels as its name, and reading uses valueOf, which throws if the name is
            // not an IntroView constant.
            parcel.writeString(view.name)
        }
        if (showProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showProgress) 1 else 0)
        }
        // writeString accepts null itself, so shareText needs no separate flag.
        parcel.writeString(shareText)
        if (ordCreative == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ordCreative.writeToParcel(parcel, flags)
        }
        if (slides == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many slides follow, so an empty list writes 1 then 0
            // and comes back as an empty list, not null.
            parcel.writeInt(slides.size)
            slides.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    class Creator : Parcelable.Creator<IntroSplashScreen> {
        override fun createFromParcel(parcel: Parcel): IntroSplashScreen {
            return IntroSplashScreen(
                id = parcel.readLong(),
                view = if (parcel.readInt() == 0) null else IntroView.valueOf(parcel.readString()!!),
                showProgress = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                shareText = parcel.readString(),
                ordCreative = if (parcel.readInt() == 0) null else OrdCreative.CREATOR.createFromParcel(parcel),
                slides = if (parcel.readInt() == 0) null
                else arrayListOf<IntroSplashScreenSlide>().apply {
                    repeat(parcel.readInt()) {
                        add(IntroSplashScreenSlide.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<IntroSplashScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntroSplashScreen> = Creator()
    }
}
