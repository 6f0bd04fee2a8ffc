/*
 * Holds one card's data and lets Android pass it between components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order, so a change to one side must be matched on the other. Nullable enums and the nullable
 * Boolean are written as a 0/1 presence flag followed by the value.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class Card(
    val subtitle: String?,
    val status: CardStatus?,
    val name: String?,
    val type: CardType?,
    val id: Long,
    var visibleByDefault: Boolean?,
    val image: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            // Reads must follow the write order exactly. An enum name that matches no constant
            // makes valueOf throw.
            return Card(
                subtitle = parcel.readString(),
                status = if (parcel.readInt() == 0) null else CardStatus.valueOf(parcel.readString()!!),
                name = parcel.readString(),
                type = if (parcel.readInt() == 0) null else CardType.valueOf(parcel.readString()!!),
                id = parcel.readLong(),
                visibleByDefault = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                image = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subtitle)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stores the constant name, such as ACTIVE, not its JSON name, active.
            parcel.writeString(status.name)
        }
        parcel.writeString(name)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeLong(id)
        if (visibleByDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true is written as flag 1 then 1, and false as flag 1 then 0.
            parcel.writeInt(if (visibleByDefault == true) 1 else 0)
        }
        parcel.writeString(image)
    }
}
