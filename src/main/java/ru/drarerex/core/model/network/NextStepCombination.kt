/*
 * Moves a payment option's display data through an Android Parcel: plain strings, three optional
 * nested Parcelable parts and an optional amount. writeToParcel and CREATOR.createFromParcel visit
 * the fields in one fixed order, and each nested part is preceded by a presence int. The newer
 * fields with defaults are still always written and read, so their defaults only matter when the
 * object is built in code.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class NextStepCombination(
    val title: String?,
    val name: String?,
    val logo: String?,
    val message: String?,
    val range: NextStepRange?,
    val cashback: NextStepCashBack?,
    val price: NextStepPrice?,
    val paymentMethod: String?,
    val btnLabel: String?,
    // the product-details payment page's fields
    val icon: String? = null,
    val subtitle: String? = null,
    val amountNote: String? = null,
    val amount: Double? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeString(message)
        // Writes 0 for a missing nested part, or 1 and then its data inline; the reader calls that
        // type's CREATOR in the same order.
        if (range == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            range.writeToParcel(dest, flags)
        }
        if (cashback == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cashback.writeToParcel(dest, flags)
        }
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            price.writeToParcel(dest, flags)
        }
        // writeString stores null by itself, so the string fields need no presence int.
        dest.writeString(paymentMethod)
        dest.writeString(btnLabel)
        dest.writeString(icon)
        dest.writeString(subtitle)
        dest.writeString(amountNote)
        // writeValue stores a type tag with the value, so a null amount is handled without a
        // separate marker.
        dest.writeValue(amount)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NextStepCombination> {
        override fun createFromParcel(parcel: Parcel): NextStepCombination {
            // Reads in exact write order: four strings, three marker-guarded parts, five strings,
            // then the tagged amount cast back to Double?.
            return NextStepCombination(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else NextStepRange.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NextStepCashBack.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NextStepPrice.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Double::class.java.classLoader) as Double?
            )
        }

        override fun newArray(size: Int): Array<NextStepCombination?> {
            return arrayOfNulls(size)
        }
    }
}
