/*
 * Pairs a key with an optional link value and parcels the value inline after a presence flag.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SaveTimeAgreementLinks(
    val key: String?,
    val link: SaveTimeAgreementLinkValue?,
) : Parcelable {

    /**
     * After the key comes a flag, and a nonzero flag hands the same parcel to the link value's
     * CREATOR, which reads on from the current position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            SaveTimeAgreementLinkValue.CREATOR.createFromParcel(parcel)
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // A null link writes only 0; otherwise 1 comes before the nested value's own type flag,
        // optional name and symname.
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveTimeAgreementLinks> {
            override fun createFromParcel(parcel: Parcel): SaveTimeAgreementLinks {
                return SaveTimeAgreementLinks(parcel)
            }

            override fun newArray(size: Int): Array<SaveTimeAgreementLinks?> {
                return arrayOfNulls(size)
            }
        }
    }
}
