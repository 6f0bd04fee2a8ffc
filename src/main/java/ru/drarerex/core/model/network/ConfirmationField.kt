/*
 * Holds a nullable title and value pair and carries it through a Parcel as two strings in field
 * order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class ConfirmationField(
        val title: String?,
        val value: String?
) : Parcelable {

    /**
     * Reading title then value mirrors writeToParcel; reversing either side would swap the two
     * fields after unparceling.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmationField> {
        override fun createFromParcel(parcel: Parcel): ConfirmationField {
            return ConfirmationField(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmationField?> {
            return arrayOfNulls(size)
        }
    }

}
