/*
 * A name/value pair parcelled as two strings, written and read in the same order with name first.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class DealInfo(
    val name: String?,
    val value: String?,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Swapping these writes without changing the constructor would exchange name and value when
     * the object is restored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DealInfo> {
        override fun createFromParcel(parcel: Parcel): DealInfo {
            return DealInfo(parcel)
        }

        override fun newArray(size: Int): Array<DealInfo?> {
            return arrayOfNulls(size)
        }
    }
}
