/*
 * Makes one nullable color string Parcelable; writeToParcel and createFromParcel must handle the
 * same fields in the same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class MetroLines(val color: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
    }

    class Creator : Parcelable.Creator<MetroLines> {

        override fun createFromParcel(parcel: Parcel) = MetroLines(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<MetroLines>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MetroLines> = Creator()
    }
}
