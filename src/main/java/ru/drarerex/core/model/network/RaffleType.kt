/*
 * Carries one raffle type between Android components through a Parcel. writeToParcel and the
 * Parcel constructor go through the eleven fields in the same fixed order, so adding or reordering
 * a field means changing both together. CREATOR is the entry point the framework calls to rebuild
 * the object.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class RaffleType(
    val id: Long?,
    val name: String?,
    val intro: String?,
    val showCountdown: Boolean?,
    val winnersFile: String?,
    val winnersBtnLabel: String?,
    val prizeCardView: PrizeCardView?,
    val winnersSelected: Boolean?,
    val winnersTitle: String?,
    val endAt: String?,
    val endAtLabel: String?,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each nullable Long, Boolean or
     * PrizeCardView first reads an int marker, where 0 means null and nothing else follows.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PrizeCardView.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(intro)
        // Two ints encode three states: null writes only 0, false writes 1 then 0, and true writes
        // 1 then 1.
        if (showCountdown == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (showCountdown) 1 else 0)
        }
        parcel.writeString(winnersFile)
        parcel.writeString(winnersBtnLabel)
        // The nested PrizeCardView is written inline into this same parcel after its marker, and
        // the constructor reads it back through PrizeCardView.CREATOR.
        if (prizeCardView == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            prizeCardView.writeToParcel(parcel, flags)
        }
        if (winnersSelected == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (winnersSelected) 1 else 0)
        }
        parcel.writeString(winnersTitle)
        parcel.writeString(endAt)
        parcel.writeString(endAtLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RaffleType> {
        override fun createFromParcel(parcel: Parcel): RaffleType {
            return RaffleType(parcel)
        }

        override fun newArray(size: Int): Array<RaffleType?> {
            return arrayOfNulls(size)
        }
    }
}
