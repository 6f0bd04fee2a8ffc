/*
 * Holds a card's title, subtitle, optional count, string list and optional nested link, and
 * flattens them into an Android Parcel in a fixed order that the private constructor reads back.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsScannerCashBackCard(
    val title: String?,
    val subtitle: String?,
    val additionalCount: Int?,
    val images: List<String>?,
    val link: GoodsScannerLink?
) : Parcelable {

    /**
     * Each read matches a writeToParcel step in the same order, and shifting one misaligns every
     * later field; for example, the count flag would be read as a string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else GoodsScannerLink.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)

        // A count of 3 writes 1 then 3, while null writes only 0.
        additionalCount?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }

        // writeStringList also accepts a null list, which createStringArrayList reads back as
        // null.
        dest.writeStringList(images)

        link?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodsScannerCashBackCard> {

            override fun createFromParcel(parcel: Parcel): GoodsScannerCashBackCard {
                return GoodsScannerCashBackCard(parcel)
            }

            override fun newArray(size: Int): Array<GoodsScannerCashBackCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
