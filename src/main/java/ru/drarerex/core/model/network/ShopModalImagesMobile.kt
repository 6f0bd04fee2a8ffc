/*
 * Moves one nullable modal image string through an Android Parcel; ShopModalImages writes this
 * object after its presence flag, and readString restores null without an extra flag.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class ShopModalImagesMobile(
    val modal: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShopModalImagesMobile> {
        override fun createFromParcel(parcel: Parcel): ShopModalImagesMobile {
            return ShopModalImagesMobile(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShopModalImagesMobile?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modal)
    }
}
