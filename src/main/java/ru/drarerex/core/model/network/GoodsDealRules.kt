/*
 * Parcels the rules' name and file as two strings, which CREATOR reads back in write order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsDealRules(
    val name: String?,
    val file: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(file)
    }

    class Creator : Parcelable.Creator<GoodsDealRules> {
        /**
         * The first string read becomes name and the second becomes file, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): GoodsDealRules {
            return GoodsDealRules(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsDealRules?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsDealRules> = Creator()
    }
}
