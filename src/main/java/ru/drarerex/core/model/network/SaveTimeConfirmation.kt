/*
 * Carries confirmation texts, amounts and agreements and flattens them into a Parcel. The five
 * strings are written and read in one fixed order, followed by the agreements list.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SaveTimeConfirmation(
    val title: String?,
    val icon: String?,
    val body: String?,
    val bonuses: String?,
    val roubles: String?,
    val agreements: List<SaveTimeAgreement>?
) : Parcelable {

    // Agreements are stored as a presence flag, then the size, then each item
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                SaveTimeAgreement.CREATOR.createFromParcel(parcel)
            }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(icon)
        writeString(body)
        writeString(bonuses)
        writeString(roubles)
        // A null list writes only the 0 flag, so null and empty lists stay distinct: an empty list
        // writes 1, then 0.
        if (agreements == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size tells the reader how many agreements to create. For two agreements the
            // parcel holds 1, 2, then both items.
            writeInt(agreements.size)
            agreements.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveTimeConfirmation> = object : Parcelable.Creator<SaveTimeConfirmation> {
            override fun createFromParcel(parcel: Parcel) = SaveTimeConfirmation(parcel)

            override fun newArray(size: Int) = arrayOfNulls<SaveTimeConfirmation>(size)
        }
    }
}
