/*
 * Holds a page string and optional MobileImages, parcelled as the string followed by the flagged
 * nested object.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class DealImages(
    val page: String?,
    val mobile: MobileImages?,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else MobileImages.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(page)
        // The 0/1 flag lets the constructor skip MobileImages.CREATOR when the object is absent.
        // Without it, reading would fall out of step with the data that follows.
        if (mobile == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            mobile.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DealImages> {
        override fun createFromParcel(parcel: Parcel): DealImages {
            return DealImages(parcel)
        }

        override fun newArray(size: Int): Array<DealImages?> {
            return arrayOfNulls(size)
        }
    }
}
