/*
 * A hand-written Parcelable for a modal with a title, a body and an optional list of buttons.
 * writeToParcel and CREATOR must keep the same field order. Each button is written and read in
 * place by BankAuthInfoModalButton's own code.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class BankAuthInfoModal(
    val title: String?,
    val body: String?,
    val buttons: List<BankAuthInfoModalButton>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(body)
        // A 0/1 presence flag comes before the count, so a null list and an empty list stay
        // distinct. For example, null writes just 0, while an empty list writes 1 and then 0.
        if (buttons == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(buttons.size)
            buttons.forEach { item -> item.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankAuthInfoModal> {
            override fun createFromParcel(parcel: Parcel): BankAuthInfoModal = with(parcel) {
                return BankAuthInfoModal(
                    readString(),
                    readString(),
                    if (readInt() != 0) {
                        // A nonzero flag always gives an ArrayList, even when the count read next
                        // is 0.
                        val items = arrayListOf<BankAuthInfoModalButton>()
                        repeat(readInt()) {
                            // The same parcel is passed on, so each button reads its fields where
                            // the previous one stopped.
                            items.add(BankAuthInfoModalButton.CREATOR.createFromParcel(parcel))
                        }
                        items
                    } else null
                )
            }

            override fun newArray(size: Int): Array<BankAuthInfoModal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
