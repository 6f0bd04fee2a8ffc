/*
 * Holds an id and name pair and writes it to a Parcel as a long followed by a string, then reads
 * it back in that same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class BonusConditions(
    val id: Long,
    val name: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BonusConditions> {
        override fun createFromParcel(parcel: Parcel): BonusConditions {
            return BonusConditions(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BonusConditions?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }
}
