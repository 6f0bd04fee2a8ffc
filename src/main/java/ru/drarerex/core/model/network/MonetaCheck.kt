/*
 * Holds a check's title and optional MonetaConfirmation, parceled as the title string followed by
 * the flagged confirmation.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MonetaCheck(
    val title: String?,
    val confirmation: MonetaConfirmation?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MonetaCheck> {
        override fun createFromParcel(parcel: Parcel): MonetaCheck {
            // Reads the title, then a flag; only a nonzero flag makes MonetaConfirmation.CREATOR
            // decode the nested object.
            return MonetaCheck(
                parcel.readString(),
                if (parcel.readInt() == 0) null else MonetaConfirmation.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MonetaCheck?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A 0 marks a missing confirmation and nothing more is written, so the reader must stop
        // there.
        if (confirmation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            confirmation.writeToParcel(parcel, flags)
        }
    }
}
