/*
 * Describes a link target by its type and symname and parcels them, storing the enum by its
 * constant name.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SaveTimeAgreementLinkValue(
    val type: SaveTimeAgreementLinkType?,
    val symname: String?,
) : Parcelable {

    /**
     * Reads the presence flag first, and only a nonzero flag means a name follows, which valueOf
     * turns back into the constant.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            SaveTimeAgreementLinkType.valueOf(parcel.readString()!!)
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A missing type writes only 0, and a present one writes 1 then its name, such as PAGE, so
        // the reader knows whether a string follows.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(symname)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveTimeAgreementLinkValue> {
            override fun createFromParcel(parcel: Parcel): SaveTimeAgreementLinkValue {
                return SaveTimeAgreementLinkValue(parcel)
            }

            override fun newArray(size: Int): Array<SaveTimeAgreementLinkValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
