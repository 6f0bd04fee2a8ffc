/*
 * Carries an information screen: a type, an image-size choice, text fields, buttons, an agreement
 * and a logic mode. It writes itself field by field into a `Parcel`. Nullable non-string values
 * get a 0/1 presence flag, the buttons list also gets a count, and the nested button and agreement
 * objects write their own contents. `CREATOR` reads everything back inline in the same sequence,
 * then builds the object with named arguments.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Information(
    val type: InformationType?,
    val useLargeImage: Boolean?,
    val title: String?,
    val subtitle: String?,
    val amount: String?,
    val phone: String?,
    val buttons: List<InformationButton>?,
    val agreement: Agreement?,
    val logic: InformationLogic?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }

        // A nullable Boolean needs two ints to keep three states: null writes 0, true writes 1,1
        // and false writes 1,0.
        if (useLargeImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (useLargeImage) 1 else 0)
        }

        // Strings need no flag, because `writeString` preserves null by itself.
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(amount)
        dest.writeString(phone)

        if (buttons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, two buttons write 1, 2 and then each button's own fields, and
            // `createFromParcel` reads that count back to know how many to rebuild.
            dest.writeInt(buttons.size)
            buttons.forEach { it.writeToParcel(dest, flags) }
        }

        if (agreement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            agreement.writeToParcel(dest, flags)
        }

        if (logic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The logic value is stored by constant name, so renaming a constant breaks reading
            // data written under the old name.
            dest.writeString(logic.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Information> {
            // The local vals are evaluated top to bottom, so their order, not the constructor's
            // parameter order, must match `writeToParcel`.
            override fun createFromParcel(parcel: Parcel): Information {
                val type = if (parcel.readInt() == 0) {
                    null
                } else {
                    InformationType.valueOf(parcel.readString()!!)
                }

                val useLargeImage = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any nonzero int reads as true, matching the 1/0 written for the Boolean.
                    parcel.readInt() != 0
                }

                val title = parcel.readString()
                val subtitle = parcel.readString()
                val amount = parcel.readString()
                val phone = parcel.readString()

                val buttons = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Preallocates for the count that was written, then each
                    // `InformationButton.CREATOR` call consumes exactly one button's fields.
                    val list: MutableList<InformationButton> = ArrayList(size)
                    repeat(size) {
                        list.add(InformationButton.CREATOR.createFromParcel(parcel))
                    }
                    list
                }

                val agreement = if (parcel.readInt() == 0) {
                    null
                } else {
                    // `parcelableCreator` finds `Agreement`'s `CREATOR` and reads the fields that
                    // `agreement.writeToParcel` wrote.
                    parcelableCreator<Agreement>().createFromParcel(parcel)
                }

                val logic = if (parcel.readInt() == 0) {
                    null
                } else {
                    InformationLogic.valueOf(parcel.readString()!!)
                }

                // Named arguments tie each value to its field, so reordering the constructor
                // parameters cannot swap values here.
                return Information(
                    type = type,
                    useLargeImage = useLargeImage,
                    title = title,
                    subtitle = subtitle,
                    amount = amount,
                    phone = phone,
                    buttons = buttons,
                    agreement = agreement,
                    logic = logic
                )
            }

            override fun newArray(size: Int): Array<Information?> {
                return arrayOfNulls(size)
            }
        }
    }
}
