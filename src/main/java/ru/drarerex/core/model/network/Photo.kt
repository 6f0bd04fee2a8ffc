/*
 * Pairs an optional photo name with a Uri that can be reassigned, parcelled as the name string
 * followed by the Uri as a nested Parcelable.
 */
package ru.drarerex.core.model.network

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Photo(
    val photoName: String?,
    var photoUri: Uri?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Photo> {
        /**
         * Reads the name first, then the Uri with this class's class loader, giving null back when
         * null was written.
         */
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(
                parcel.readString(),
                parcel.readParcelable(Photo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoName)
        parcel.writeParcelable(photoUri, flags)
    }

}
