/*
 * Carries the outcome of a payment (type, texts, amount, phone and buttons) and makes it
 * Parcelable by hand. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so a change on one side must be
 * mirrored on the other. The nullable type and buttons are each preceded by an int flag, 0 for
 * null and 1 for present.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SimPaymentResult(
    val type: SimPaymentType?,
    val title: String?,
    val subtitle: String?,
    val amount: String?,
    val phone: String?,
    val buttons: List<SimButton>?,
) : Parcelable {

    class Creator : Parcelable.Creator<SimPaymentResult> {

        override fun createFromParcel(parcel: Parcel): SimPaymentResult {
            // The type flag is read first; a 1 is followed by the enum name, which valueOf turns
            // back into a constant.
            return SimPaymentResult(
                type = parcel.readInt().let { if (it == 0) null else SimPaymentType.valueOf(parcel.readString()!!) },
                title = parcel.readString(),
                subtitle = parcel.readString(),
                amount = parcel.readString(),
                phone = parcel.readString(),
                // presence flag, then the list size
                buttons = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<SimButton>(size).also { list -> repeat(size) { list.add(SimButton.CREATOR.createFromParcel(parcel)) } } },
            )
        }

        override fun newArray(size: Int): Array<SimPaymentResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SimPaymentResult> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeString(it.name) } }
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(amount)
        dest.writeString(phone)
        // A list of two buttons is written as 1, 2, then each button in list order.
        buttons.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(it.size); it.forEach { button -> button.writeToParcel(dest, flags) } } }
    }
}
