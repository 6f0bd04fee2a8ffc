/*
 * Carries one bonus tier's level, percent, amount and a map of conditions keyed by Long, and moves
 * them through an Android Parcel by hand. writeToParcel and createFromParcel must handle the same
 * fields in the same order: level, percent, amount, conditions. Each nullable object goes behind
 * an int flag, 0 for null and 1 for present.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class BonusByLevel(
    val level: Level?,
    val percent: BigDecimal?,
    val amount: BigDecimal?,
    val conditions: HashMap<Long, Conditions>?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BonusByLevel> {
        override fun createFromParcel(parcel: Parcel): BonusByLevel {
            return BonusByLevel(
                if (parcel.readInt() == 0) null else parcelableCreator<Level>().createFromParcel(parcel),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else {
                    val conditionsSize = parcel.readInt()
                    val conditions = hashMapOf<Long, Conditions>()
                    for (i in 0 until conditionsSize) {
                        conditions[parcel.readLong()] = Conditions.CREATOR.createFromParcel(parcel)
                    }
                    conditions
                }
            )
        }

        override fun newArray(size: Int): Array<BonusByLevel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            level.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(percent)
        parcel.writeSerializable(amount)
        if (conditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(conditions.size)
            // HashMap order is not fixed, but each id is written right before its condition, so
            // the map is rebuilt correctly whatever the order.
            conditions.forEach { (id, condition) ->
                parcel.writeLong(id)
                condition.writeToParcel(parcel, flags)
            }
        }
    }
}
