/*
 * Holds a photo section's texts, image reference and optional camera settings, and passes them
 * between Android components as a Parcel. The Parcel constructor reads fields in the same order
 * writeToParcel writes them: six strings, then an int flag, then the nested camera only when the
 * flag is nonzero.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaPhotoBlock(
    val name: String?,
    val symname: String?,
    val body: String?,
    val image: String?,
    val createPhotoBtnLabel: String?,
    val changePhotoBtnLabel: String?,
    val camera: TroikaPhotoCamera?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // A flag of 0 means no camera was written; any other value means TroikaPhotoCamera's
            // fields follow directly in this same parcel.
            when (it) {
                0 -> null
                else -> TroikaPhotoCamera.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(symname)
        parcel.writeString(body)
        parcel.writeString(image)
        parcel.writeString(createPhotoBtnLabel)
        parcel.writeString(changePhotoBtnLabel)
        // The presence flag must precede the camera fields so the reader knows whether to parse
        // them.
        if (camera == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            camera.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TroikaPhotoBlock> {
        override fun createFromParcel(parcel: Parcel): TroikaPhotoBlock {
            return TroikaPhotoBlock(parcel)
        }

        override fun newArray(size: Int): Array<TroikaPhotoBlock?> {
            return arrayOfNulls(size)
        }
    }
}
