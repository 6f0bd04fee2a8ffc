/*
 * Packs a replenishment result into an Android Parcel and rebuilds it through the CREATOR
 * companion. The result holds a title, subtitle and bonus text, optional nested write-method and
 * status objects, and an optional button list. The reader must consume values in exactly the order
 * writeToParcel emits them, since the Parcel carries no field names.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class AnonymousReplenishmentResult(
    val title: String?,
    val subtitle: String?,
    val bonuses: String?,
    val unwrittenTickets: TroikaReplenishWriteMethods?,
    val status: AnonymousReplenishmentStatus?,
    val buttons: List<ResultModalButton>?,
) : Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The three strings carry no separate flag, because Parcel.writeString encodes null
        // itself.
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(bonuses)
        if (unwrittenTickets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            unwrittenTickets.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        // Buttons come last, so the null branch can return right after its 0 flag. A two-button
        // list writes 1, then 2, then both button records.
        if (buttons == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(buttons.size)
        for (button in buttons) {
            button.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnonymousReplenishmentResult> {
        override fun createFromParcel(parcel: Parcel): AnonymousReplenishmentResult {
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val bonuses = parcel.readString()
            // Any nonzero flag, not only 1, makes the nested CREATOR read the bytes that follow.
            val unwrittenTickets = if (parcel.readInt() == 0) {
                null
            } else {
                TroikaReplenishWriteMethods.CREATOR.createFromParcel(parcel)
            }
            val status = if (parcel.readInt() == 0) {
                null
            } else {
                AnonymousReplenishmentStatus.CREATOR.createFromParcel(parcel)
            }
            val buttons = if (parcel.readInt() == 0) {
                null
            } else {
                // The count read here sizes the list and bounds the loop, so it must equal the
                // number of records written.
                val size = parcel.readInt()
                val list = ArrayList<ResultModalButton>(size)
                for (i in 0 until size) {
                    list.add(ResultModalButton.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return AnonymousReplenishmentResult(title, subtitle, bonuses, unwrittenTickets, status, buttons)
        }

        override fun newArray(size: Int): Array<AnonymousReplenishmentResult?> {
            return arrayOfNulls(size)
        }
    }
}
