/*
 * Carries one nullable image string through an Android Parcel as a single string. Parcel's own
 * null handling means no presence flag is needed. RafflePrizeImagesGroup nests it inline by
 * calling writeToParcel and CREATOR directly.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class RafflePrizeImages(
    val mobile: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RafflePrizeImages> {
            override fun createFromParcel(parcel: Parcel): RafflePrizeImages {
                return RafflePrizeImages(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RafflePrizeImages?> {
                return arrayOfNulls(size)
            }
        }
    }
}
