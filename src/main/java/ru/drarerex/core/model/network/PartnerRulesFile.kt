/*
 * Describes a rules file by three optional strings and makes it Parcelable by hand: writeToParcel
 * writes the strings and CREATOR rebuilds an instance from them.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PartnerRulesFile(
    val url: String?,
    val name: String?,
    val description: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(name)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartnerRulesFile> {
            override fun createFromParcel(parcel: Parcel): PartnerRulesFile {
                // Reads url, name and description in the order writeToParcel wrote them; changing
                // either side alone shifts every value to the wrong field.
                return PartnerRulesFile(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int) = Array<PartnerRulesFile?>(size) { null }
        }
    }
}
