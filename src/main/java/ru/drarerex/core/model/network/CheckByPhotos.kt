/*
 * Holds a photo-check screen's texts and list of photo blocks, and carries them through an Android
 * Parcel. writeToParcel writes four strings, then a count and each photo block, then three label
 * strings. The Parcel constructor reads them back in that exact sequence, and CREATOR uses that
 * constructor to rebuild instances.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class CheckByPhotos(
    val title: String?,
    val name: String?,
    val subtitle: String?,
    val alert: String?,
    val photos: List<TroikaPhotoBlock>,
    val okBtnLabel: String?,
    val cancelBtnLabel: String?,
    val verificationPeriodLabel:String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<TroikaPhotoBlock>().apply {
            // The count written by writeToParcel says how many blocks follow. With 0 the loop is
            // skipped and the list stays empty.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Each block reads its own fields from the same parcel position, so the next
                // string read starts right after the last block.
                this += TroikaPhotoBlock.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        parcel.writeString(alert)
        // The count goes first so the reader knows where the blocks end and okBtnLabel begins; two
        // photos give an int 2 followed by two block records.
        parcel.writeInt(photos.size)
        photos.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(okBtnLabel)
        parcel.writeString(cancelBtnLabel)
        parcel.writeString(verificationPeriodLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckByPhotos> {
            override fun createFromParcel(parcel: Parcel): CheckByPhotos {
                return CheckByPhotos(parcel)
            }

            override fun newArray(size: Int): Array<CheckByPhotos?> {
                return arrayOfNulls(size)
            }
        }
    }
}
