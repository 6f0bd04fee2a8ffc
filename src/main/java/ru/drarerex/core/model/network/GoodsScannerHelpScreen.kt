/*
 * Holds a help screen's title, body and button label as nullable strings, and copies them to and
 * from a Parcel in that order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsScannerHelpScreen(
    val title: String?,
    val body: String?,
    val btnLabel: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * This order must match the Parcel constructor exactly, because Parcel entries carry no names
     * and are matched only by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(btnLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsScannerHelpScreen> {
        override fun createFromParcel(parcel: Parcel): GoodsScannerHelpScreen {
            return GoodsScannerHelpScreen(parcel)
        }

        override fun newArray(size: Int): Array<GoodsScannerHelpScreen?> {
            return arrayOfNulls(size)
        }
    }
}
