/*
 * Holds the camera hint and facing for one photo and implements Parcelable by hand. writeToParcel
 * and CREATOR must read and write in the same order: the hint, then an int flag, then the facing
 * name only when the flag is 1.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaBindingConfirmationByPhotosMetadataPhotoCamera(
    val hint: String?,
    val facing: TroikaBindingConfirmationByPhotosMetadataPhotoCameraFacingType?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hint)
        // A leading flag marks whether the facing value follows
        if (facing == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // Facing is written by its constant name, and valueOf on read throws if no constant has
        // that name.
        dest.writeString(facing.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TroikaBindingConfirmationByPhotosMetadataPhotoCamera> {
            override fun createFromParcel(parcel: Parcel) = TroikaBindingConfirmationByPhotosMetadataPhotoCamera(
                parcel.readString(),
                if (parcel.readInt() == 0) null else TroikaBindingConfirmationByPhotosMetadataPhotoCameraFacingType.valueOf(
                    parcel.readString()!!
                )
            )

            override fun newArray(size: Int) = arrayOfNulls<TroikaBindingConfirmationByPhotosMetadataPhotoCamera?>(size)
        }
    }
}
