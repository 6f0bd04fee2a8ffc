/*
 * Carries the texts, icon, phone and optional amount for a confirmation step, and makes them
 * Parcelable by hand so they can pass between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel is
 * read back sequentially with no field names.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class MonetaConfirmation(
    val name: String?,
    val subtitle: String?,
    val icon: String?,
    val agreement: String?,
    val phone: String?,
    val amount: Int?,
    val bonuses: String?,
    val btnCancelLabel: String?,
    val btnConfirmLabel: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(subtitle)
        parcel.writeString(icon)
        parcel.writeString(agreement)
        parcel.writeString(phone)
        // Because the Int is nullable, a flag comes first: null writes 0, and 500 writes 1 then
        // 500. Strings need no flag, since writeString accepts null.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        parcel.writeString(bonuses)
        parcel.writeString(btnCancelLabel)
        parcel.writeString(btnConfirmLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonetaConfirmation> = object :
            Parcelable.Creator<MonetaConfirmation> {
            override fun createFromParcel(parcel: Parcel): MonetaConfirmation {
                // Kotlin evaluates arguments in the order they are written here, so the amount
                // flag is read before its value, matching the write order.
                return MonetaConfirmation(
                    name = parcel.readString(),
                    subtitle = parcel.readString(),
                    icon = parcel.readString(),
                    agreement = parcel.readString(),
                    phone = parcel.readString(),
                    amount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    bonuses = parcel.readString(),
                    btnCancelLabel = parcel.readString(),
                    btnConfirmLabel = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<MonetaConfirmation?> = arrayOfNulls(size)
        }
    }
}
