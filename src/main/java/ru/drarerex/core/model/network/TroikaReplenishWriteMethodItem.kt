/*
 * Pairs an optional write-method type with a name and parcels both, storing the enum behind a 0/1
 * presence flag.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaReplenishWriteMethodItem(
    val type: TroikaReplenishWriteMethodType?,
    val name: String?,
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The constant name is written so createFromParcel can rebuild it with valueOf, which
            // throws IllegalArgumentException if the name matches no constant.
            parcel.writeString(type.name)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TroikaReplenishWriteMethodItem> {
        override fun createFromParcel(parcel: Parcel): TroikaReplenishWriteMethodItem {
            return TroikaReplenishWriteMethodItem(
                if (parcel.readInt() == 0) null else TroikaReplenishWriteMethodType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TroikaReplenishWriteMethodItem?> {
            return arrayOfNulls(size)
        }
    }
}
