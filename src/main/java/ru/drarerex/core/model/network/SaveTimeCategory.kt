/*
 * A category with id, name and image that writes itself to a Parcel by hand and is rebuilt through
 * its CREATOR companion.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SaveTimeCategory(

    val id: Long,

    val name: String?,

    val image: String?

) : Parcelable {

    /**
     * Reads id, name, image in the order writeToParcel writes them, so changing one order without
     * the other misreads the data.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    /**
     * Zero marks that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveTimeCategory> {
        override fun createFromParcel(parcel: Parcel): SaveTimeCategory {
            return SaveTimeCategory(parcel)
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<SaveTimeCategory?> {
            return arrayOfNulls(size)
        }
    }

}
