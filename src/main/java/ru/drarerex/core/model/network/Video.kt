/*
 * A video with a YouTube id and optional images; parcelling nests the images inline behind a
 * presence flag.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class Video(
    val id: Long,
    val youtubeId: String?,
    val images: VideoImages?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(youtubeId)
        // Images are written in place rather than through writeParcelable, so no class name is
        // stored and the reader must call VideoImages.CREATOR directly.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            // Reads must follow the write order exactly: id, youtubeId, flag, then image fields
            // only when the flag is nonzero.
            return Video(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { VideoImages.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
