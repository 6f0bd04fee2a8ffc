/*
 * Holds an optional title and a nullable allowed flag, and writes the flag to a Parcel behind a
 * presence marker so that null survives the round trip.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LoungeStatus(
    val title: String?,
    val allowed: Boolean?,
) : Parcelable {
    /**
     * A first int of 0 means null; otherwise a second int follows in which nonzero means true, so
     * 1 then 0 reads back as false.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        if (allowed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (allowed) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LoungeStatus> {
        override fun createFromParcel(parcel: Parcel): LoungeStatus {
            return LoungeStatus(parcel)
        }

        override fun newArray(size: Int): Array<LoungeStatus?> {
            return arrayOfNulls(size)
        }
    }
}
