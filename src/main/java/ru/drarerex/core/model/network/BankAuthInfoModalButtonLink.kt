/*
 * Parcels a link's optional type as a presence int followed by the enum constant's name. On
 * reading, the name is mapped back with valueOf.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class BankAuthInfoModalButtonLink(
    val type: BankAuthInfoModalButtonLinkType?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Only the name is stored, so renaming a constant breaks parcels that were already
            // written.
            writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankAuthInfoModalButtonLink> {
            override fun createFromParcel(parcel: Parcel): BankAuthInfoModalButtonLink = with(parcel) {
                return BankAuthInfoModalButtonLink(
                    if (readInt() == 0) null else BankAuthInfoModalButtonLinkType.valueOf(readString()!!),
                )
            }

            override fun newArray(size: Int): Array<BankAuthInfoModalButtonLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
