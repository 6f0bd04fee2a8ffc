/*
 * Copies a person's name, position and image through a Parcel as three nullable strings, written
 * and read in that fixed order. Parcel string calls carry null themselves, so these fields need no
 * presence flag.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class DealPerson(
    val name: String?,
    val position: String?,
    val image: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.position)
        dest.writeString(this.image)
    }

    companion object CREATOR : Parcelable.Creator<DealPerson> {
        override fun createFromParcel(parcel: Parcel): DealPerson {
            return DealPerson(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DealPerson?> {
            return arrayOfNulls(size)
        }
    }
}
