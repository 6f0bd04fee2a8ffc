/*
 * Makes a titled text block with an optional person parcelable by hand; writeToParcel and the
 * Creator must keep the same field order: title, body, person.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class DealAbout(
    val title: String?,
    val body: String?,
    val person: DealPerson?,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        // writeTypedObject puts a presence marker before person, so a null person survives and
        // must be read back with readTypedObject.
        parcel.writeTypedObject(person, flags)
    }

    class Creator : Parcelable.Creator<DealAbout> {
        override fun createFromParcel(parcel: Parcel): DealAbout = parcel.run {
            DealAbout(
                title = readString(),
                body = readString(),
                person = readTypedObject(DealPerson.CREATOR)
            )
        }

        override fun newArray(size: Int): Array<DealAbout?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealAbout> = Creator()
    }
}
