/*
 * Parcelable success modal made of title, icon and body strings, an optional SaveTimeAccount and
 * an optional list of buttons. writeToParcel writes the three strings, then a 0/1 flag with the
 * account, then a 0/1 flag, the count and each button. CREATOR reads them in exactly this order,
 * so adding or reordering a field means changing both methods together.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SaveTimeOrderSuccessModal(
    val title: String?,
    val icon: String?,
    val body: String?,
    val account: SaveTimeAccount?,
    val buttons: List<SaveTimeOrderSuccessModalButton>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(body)
        // The account has no size prefix: flag 1 is followed directly by the fields that
        // account.writeToParcel writes.
        if (account == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            account.writeToParcel(parcel, flags)
        }

        if (buttons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            for (saveTimeOrderSuccessModalButton in buttons) {
                saveTimeOrderSuccessModalButton.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveTimeOrderSuccessModal> {
            override fun createFromParcel(parcel: Parcel): SaveTimeOrderSuccessModal {
                val title = parcel.readString()
                val icon = parcel.readString()
                val body = parcel.readString()
                // Any nonzero flag counts as present, which matches the 1 written for a non-null
                // account.
                val account = if (parcel.readInt() == 0) null else {
                    SaveTimeAccount.CREATOR.createFromParcel(parcel)
                }
                var buttons: MutableList<SaveTimeOrderSuccessModalButton>? = null
                // For example, two buttons give flag 1, size 2, then two button bodies. An empty
                // list gives flag 1 and size 0 and reads back as an empty list, not null.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    buttons = ArrayList(size)
                    repeat(size) {
                        buttons.add(SaveTimeOrderSuccessModalButton.CREATOR.createFromParcel(parcel))
                    }
                }

                return SaveTimeOrderSuccessModal(title, icon, body, account, buttons)
            }

            override fun newArray(size: Int): Array<SaveTimeOrderSuccessModal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
