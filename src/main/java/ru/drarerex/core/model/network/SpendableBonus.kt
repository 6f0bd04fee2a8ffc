/*
 * Carries a bonus percent with a description and a note, and makes it Parcelable by hand.
 * writeToParcel and CREATOR must handle the three fields in the same order: percent through Java
 * serialization, then description, then note.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class SpendableBonus(
    val percent: BigDecimal?,
    val description: String?,
    val note: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(percent)
        writeString(description)
        writeString(note)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object :
            Parcelable.Creator<SpendableBonus> {

            // Reads the fields back in write order, and the cast to BigDecimal? lets a percent
            // written as null come back as null.
            override fun createFromParcel(parcel: Parcel) = SpendableBonus(
                percent = parcel.readSerializable() as BigDecimal?,
                description = parcel.readString(),
                note = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SpendableBonus>(size)
        }
    }
}
