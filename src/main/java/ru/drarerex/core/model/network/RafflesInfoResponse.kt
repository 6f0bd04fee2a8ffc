/*
 * Parcelable raffle info record. The Parcel constructor reads the id marker and Long, then name
 * and body, then the file marker and PrizeFile, matching the order writeToParcel uses.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class RafflesInfoResponse(
    val id: Long?,
    val name: String?,
    val body: String?,
    val file: PrizeFile?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PrizeFile.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes a single 0 with no Long after it, so the reader must check the marker
        // before calling readLong.
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1) // id exists
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(body)
        // The PrizeFile is written inline into this parcel, so its own read order must stay in
        // step with its write order.
        if (file == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1) // file exists
            file.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RafflesInfoResponse> {
        override fun createFromParcel(parcel: Parcel): RafflesInfoResponse {
            return RafflesInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<RafflesInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
