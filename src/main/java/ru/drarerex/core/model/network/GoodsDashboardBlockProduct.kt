/*
 * Product shown in a dashboard block, made Parcelable so it can be written to and rebuilt from an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor reads them back in that same order, so the two must change together. The nested
 * offer is handled by GoodsDashboardBlockProductOffer's own parcel code. CREATOR is the entry
 * point Android uses to rebuild instances.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsDashboardBlockProduct(
    val id: Long,
    val name: String?,
    val cashbackPercent: String?,
    val specialOffer: GoodsDashboardBlockProductOffer?,
    val image: String?,
    var favourited: Boolean?,
) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GoodsDashboardBlockProductOffer.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(cashbackPercent)
        if (specialOffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            specialOffer.writeToParcel(parcel, flags)
        }
        parcel.writeString(image)
        // The value is copied to a local because favourited is a var, and a var property can't be
        // smart-cast to non-null.
        val favourited = this.favourited
        if (favourited == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true is written as the ints 1,1, false as 1,0, and null as a single 0.
            parcel.writeInt(if (favourited) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsDashboardBlockProduct> {
        override fun createFromParcel(parcel: Parcel): GoodsDashboardBlockProduct {
            return GoodsDashboardBlockProduct(parcel)
        }

        override fun newArray(size: Int): Array<GoodsDashboardBlockProduct?> {
            return arrayOfNulls(size)
        }
    }
}
