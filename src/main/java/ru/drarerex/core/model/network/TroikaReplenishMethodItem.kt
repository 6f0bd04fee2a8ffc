/*
 * Describes one method entry and writes it to a Parcel in a fixed order: type, name, enabled,
 * badge. The nullable enum and Boolean fields are each preceded by an int flag, 0 for null and 1
 * for present. createFromParcel reads that flag before deciding whether to read the value, so both
 * sides must keep this order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaReplenishMethodItem(
    val type: TroikaReplenishMethodType?,
    val name: String?,
    val enabled: Boolean?,
    val badge: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TroikaReplenishMethodItem> {
            override fun createFromParcel(parcel: Parcel): TroikaReplenishMethodItem {
                return TroikaReplenishMethodItem(
                    type = parcel.readInt()
                        .let { readNullable -> if (readNullable == 0) null else TroikaReplenishMethodType.valueOf(parcel.readString()!!) },
                    name = parcel.readString(),
                    enabled = parcel.readInt()
                        .let { readNullable -> if (readNullable == 0) null else parcel.readInt() != 0 },
                    badge = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<TroikaReplenishMethodItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(name)
        // When present, enabled takes two ints: the flag 1, then 1 for true or 0 for false. For
        // example, false writes 1,0 and null writes only 0.
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled == true) 1 else 0)
        }
        parcel.writeString(badge)
    }
}
