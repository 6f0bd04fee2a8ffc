/*
 * Writes a cashback record into an Android Parcel and rebuilds it from one. Each nullable
 * non-string field is preceded by an int marker (0 for null, 1 for present), so the reader knows
 * whether a value follows. The three steps are written and read through GoodsDealCashbackStep's
 * own writeToParcel and CREATOR. Reading must consume the fields in exactly the order they were
 * written.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsDealCashback(
    val progress: Float?,
    val min: GoodsDealCashbackStep?,
    val medium: GoodsDealCashbackStep?,
    val max: GoodsDealCashbackStep?,
    val message1: String?,
    val message2: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marker means nothing else is written for progress; without it, the reader could not
        // tell a missing float from the next field.
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(progress)
        }
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            min.writeToParcel(parcel, flags)
        }
        if (medium == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            medium.writeToParcel(parcel, flags)
        }
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            max.writeToParcel(parcel, flags)
        }
        // Strings need no marker, because writeString records null itself.
        parcel.writeString(message1)
        parcel.writeString(message2)
    }

    class Creator : Parcelable.Creator<GoodsDealCashback> {
        /**
         * Reads in write order: progress, min, medium, max, message1, message2. For example, a
         * null min consumes only its 0 marker, so medium's marker is read next.
         */
        override fun createFromParcel(parcel: Parcel): GoodsDealCashback {
            return GoodsDealCashback(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else GoodsDealCashbackStep.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GoodsDealCashbackStep.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GoodsDealCashbackStep.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsDealCashback?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsDealCashback> = Creator()
    }
}
