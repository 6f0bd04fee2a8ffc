/*
 * Holds an optional percent and amount as BigDecimal and carries them through a Parcel by Java
 * serialization, percent first.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Conditions(
    val percent: BigDecimal?,
    val amount: BigDecimal?
) : Parcelable {

    /**
     * Reads must follow the write order; a null written by writeSerializable comes back as null,
     * so the nullable casts hold.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(percent)
        parcel.writeSerializable(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Conditions> {
        override fun createFromParcel(parcel: Parcel): Conditions {
            return Conditions(parcel)
        }

        override fun newArray(size: Int): Array<Conditions?> {
            return arrayOfNulls(size)
        }
    }

}
