/*
 * Parcels a title and a list of image strings; the Creator reads them back in the order
 * writeToParcel writes them.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class DealAboutGoods(
    val title: String?,
    val images: List<String>?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // writeStringList records a length first, and createStringArrayList reads it back, keeping
        // a null list null.
        parcel.writeStringList(images)
    }

    class Creator : Parcelable.Creator<DealAboutGoods> {
        override fun createFromParcel(parcel: Parcel): DealAboutGoods {
            return parcel.run {
                DealAboutGoods(
                    title = readString(),
                    images = createStringArrayList()
                )
            }
        }

        override fun newArray(size: Int): Array<DealAboutGoods?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealAboutGoods> = Creator()
    }
}
