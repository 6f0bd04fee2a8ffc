/*
 * Wraps an optional About together with an expanded flag and a query string. Parcelable is written
 * by hand, so the write and read orders must stay in step.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class AboutItem(
    var about: About?,
    var isExpanded: Boolean,
    var query: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AboutItem> {
            // Reads the fields in the order writeToParcel writes them. A leading int of 0 means
            // About is null; otherwise About is read next through its own creator.
            override fun createFromParcel(parcel: Parcel) = AboutItem(
                if (parcel.readInt() == 0) null else parcelableCreator<About>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<AboutItem>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (about == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // About is written inline right after the 1 marker, with no length prefix, so the
                // creator must read it immediately.
                about!!.writeToParcel(this, flags)
            }
            // The boolean is stored as an int, 1 for true and 0 for false.
            writeInt(if (isExpanded) 1 else 0)
            writeString(query)
        }
    }
}
