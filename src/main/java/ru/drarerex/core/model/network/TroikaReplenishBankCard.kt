/*
 * Holds one bank card (id, masked number, optional type) and moves it through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must use the same field order: id, maskedPAN, then a
 * 0/1 presence flag and, only when that flag is 1, the type's enum name.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaReplenishBankCard(
    val id: String,
    val maskedPAN: String?,
    val type: TroikaReplenishBankCardType?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TroikaReplenishBankCard> {
            // id is read with !!, so a parcel holding a null id throws here. type is rebuilt by
            // valueOf from its stored name, which throws if that name is not a constant.
            override fun createFromParcel(parcel: Parcel): TroikaReplenishBankCard {
                return TroikaReplenishBankCard(
                    id = parcel.readString()!!,
                    maskedPAN = parcel.readString(),
                    type = parcel.readInt()
                        .let { readNullable -> if (readNullable == 0) null else TroikaReplenishBankCardType.valueOf(parcel.readString()!!) }
                )
            }

            override fun newArray(size: Int): Array<TroikaReplenishBankCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(maskedPAN)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
    }
}
