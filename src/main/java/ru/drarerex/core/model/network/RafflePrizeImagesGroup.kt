/*
 * Holds up to four image entries, one per column, which Gson maps from the JSON keys col-1 to
 * col-4, and moves them through an Android Parcel. Each column is written as an int flag: 0 for
 * null, or 1 followed by the nested entry's single string. createFromParcel reads the four columns
 * back in the same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RafflePrizeImagesGroup(
    @SerializedName(value = "col-1") val col1Images: RafflePrizeImages?,
    @SerializedName(value = "col-2") val col2Images: RafflePrizeImages?,
    @SerializedName(value = "col-3") val col3Images: RafflePrizeImages?,
    @SerializedName(value = "col-4") val col4Images: RafflePrizeImages?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        col1Images.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The nested entry is written inline with no type marker, so only
                // RafflePrizeImages.CREATOR can read it back at this spot.
                it.writeToParcel(parcel, flags)
            }
        }
        col2Images.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        col3Images.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        col4Images.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RafflePrizeImagesGroup> {
            override fun createFromParcel(parcel: Parcel): RafflePrizeImagesGroup {
                return RafflePrizeImagesGroup(
                    parcel.readInt().let { if (it == 0) null else RafflePrizeImages.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else RafflePrizeImages.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else RafflePrizeImages.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else RafflePrizeImages.CREATOR.createFromParcel(parcel) },
                )
            }

            override fun newArray(size: Int): Array<RafflePrizeImagesGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
