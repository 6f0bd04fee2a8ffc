/*
 * One how-to step with a name, an icon and a nullable important marker, parcelled in the order the
 * fields are declared.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class DealHowToItem(
    val name: String?,
    val icon: String?,
    val important: Boolean?,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(icon)
        if (important == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (important) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DealHowToItem> {
        override fun createFromParcel(parcel: Parcel): DealHowToItem {
            return DealHowToItem(parcel)
        }

        override fun newArray(size: Int): Array<DealHowToItem?> {
            return arrayOfNulls(size)
        }
    }
}
