/*
 * Special-offer label and type for a product, made Parcelable so it can travel inside
 * GoodsDashboardBlockProduct's parcel. The label is written first, then a 0/1 presence flag, then
 * the enum's name, and the constructor reads them back in that order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsDashboardBlockProductOffer(
    val label: String?,
    val type: GoodsDashboardBlockProductOfferType?,
) : Parcelable {

    // The type is preceded by a 0/1 presence flag and stored by name
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else GoodsDashboardBlockProductOfferType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The type is stored by name, so renaming an enum constant breaks reading parcels
            // written earlier, because valueOf throws on an unknown name.
            parcel.writeString(type.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsDashboardBlockProductOffer> {
        override fun createFromParcel(parcel: Parcel): GoodsDashboardBlockProductOffer {
            return GoodsDashboardBlockProductOffer(parcel)
        }

        override fun newArray(size: Int): Array<GoodsDashboardBlockProductOffer?> {
            return arrayOfNulls(size)
        }
    }
}
