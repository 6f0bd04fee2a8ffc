/*
 * A Parcelable button with a label, an optional primary flag and an optional link. Both nullable
 * fields are written as a presence int followed by their value, and CREATOR reads them back in
 * that order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class BankAuthInfoModalButton(
    val label: String?,
    val primary: Boolean?,
    val link: BankAuthInfoModalButtonLink?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(label)
        // primary takes two ints when set: true writes 1,1 and false writes 1,0. Null writes a
        // single 0.
        if (primary == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (primary) 1 else 0)
        }
        if (link == null) {
            writeInt(0)
        } else {
            writeInt(1)
            link.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankAuthInfoModalButton> {
            override fun createFromParcel(parcel: Parcel): BankAuthInfoModalButton = with(parcel) {
                return BankAuthInfoModalButton(
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() != 0) BankAuthInfoModalButtonLink.CREATOR.createFromParcel(parcel) else null,
                )
            }

            override fun newArray(size: Int): Array<BankAuthInfoModalButton?> {
                return arrayOfNulls(size)
            }
        }
    }
}
