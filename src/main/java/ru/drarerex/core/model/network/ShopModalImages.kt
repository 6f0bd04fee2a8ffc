/*
 * Moves optional mobile image data through an Android Parcel: a 0 or 1 presence flag, then, when
 * it is 1, the nested object's own fields.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class ShopModalImages(
    val mobile: ShopModalImagesMobile?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShopModalImages> {
        override fun createFromParcel(parcel: Parcel): ShopModalImages {
            return ShopModalImages(
                if (parcel.readInt() == 0) null else ShopModalImagesMobile.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ShopModalImages?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mobile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mobile.writeToParcel(parcel, flags)
        }
    }
}
