/*
 * Holds two nullable image strings whose JSON keys 176x224 and 624x352 are mapped by Gson's
 * SerializedName onto the property names, and parcels them by hand.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MobileImages(
    @SerializedName("176x224")
    val smallImage_176_224: String?,
    @SerializedName("624x352")
    val largeImage_624_352: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MobileImages> {
        /**
         * Reads the small image first and the large one second, matching writeToParcel; swapping
         * the order on either side would exchange the two values.
         */
        override fun createFromParcel(parcel: Parcel): MobileImages {
            return MobileImages(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MobileImages?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(smallImage_176_224)
        parcel.writeString(largeImage_624_352)
    }
}
