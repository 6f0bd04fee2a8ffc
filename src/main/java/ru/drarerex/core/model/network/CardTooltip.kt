/*
 * Carries three nullable tooltip strings and implements Parcelable by hand, writing and reading
 * them in one fixed order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class CardTooltip(
    val btnLabel: String?,
    val body: String?,
    val title: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel, because a Parcel
        // holds values by position and not by name.
        dest.writeString(btnLabel)
        dest.writeString(body)
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<CardTooltip> {

        override fun createFromParcel(source: Parcel): CardTooltip {
            return CardTooltip(
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<CardTooltip?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardTooltip> = Creator()
    }
}
