/*
 * Holds a result type, texts and a list of buttons, and makes them Parcelable by hand. The enum is
 * written as its name and rebuilt with valueOf. The button list is written as a presence flag,
 * then a count, then each button's own parcel data, and it is read back through
 * MonetaButtons.CREATOR. Both directions must keep the same field order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class MonetaInformation(
    val type: MonetaResultType?,
    val title: String?,
    val subtitle: String?,
    val amount: String?,
    val phone: String?,
    val buttons: List<MonetaButtons>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum goes in by name, so reordering its constants does not affect parceled data.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(amount)
        parcel.writeString(phone)
        // An empty list writes 1, 0 and comes back as an empty list, distinct from null. Two
        // buttons write 1, 2, then each button's fields in list order.
        if (buttons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            buttons.forEach { button ->
                button.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonetaInformation> = object :
            Parcelable.Creator<MonetaInformation> {
            override fun createFromParcel(parcel: Parcel): MonetaInformation {
                return MonetaInformation(
                    type = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // After a 1 flag, a null string makes requireNotNull throw. A name that
                        // matches no constant makes valueOf throw.
                        MonetaResultType.valueOf(
                            requireNotNull(
                                parcel.readString(),
                            ),
                        )
                    },
                    title = parcel.readString(),
                    subtitle = parcel.readString(),
                    amount = parcel.readString(),
                    phone = parcel.readString(),
                    buttons = if (parcel.readInt() == 0) {
                        null
                    } else {
                        ArrayList<MonetaButtons>().also { buttons ->
                            buttons += List(parcel.readInt()) {
                                MonetaButtons.CREATOR.createFromParcel(parcel)
                            }
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<MonetaInformation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
