/*
 * Describes one modal button and parcels its icon, label and optional type in that order, and the
 * constructor reads them back in the same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsScannerHelpModalButton(
    val icon: String?,
    val label: String?,
    val type: GoodsScannerHelpModalButtonType?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The type is stored by its constant name, and valueOf throws IllegalArgumentException
            // if that name matches no constant, so the writer and the reader must share the same
            // enum.
            GoodsScannerHelpModalButtonType.valueOf(parcel.readString()!!)
        } else {
            null
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(label)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsScannerHelpModalButton> {
        override fun createFromParcel(parcel: Parcel): GoodsScannerHelpModalButton {
            return GoodsScannerHelpModalButton(parcel)
        }

        override fun newArray(size: Int): Array<GoodsScannerHelpModalButton?> {
            return arrayOfNulls(size)
        }
    }
}
