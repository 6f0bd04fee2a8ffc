/*
 * Holds an agreement's name, body and optional links, and packs them into a Parcel with each
 * link's own data nested inline.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SaveTimeAgreement(
    val name: String,
    val body: String?,
    val links: List<SaveTimeAgreementLinks>?,
) : Parcelable {

    /**
     * Mirrors writeToParcel: name is read with !! because it is never written as null, and a 0
     * flag means links was null; otherwise a count follows, then that many link records are read
     * through the link CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            arrayListOf<SaveTimeAgreementLinks>().apply {
                val size = parcel.readInt()

                for (i in 0 until size) {
                    add(SaveTimeAgreementLinks.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(body)

        // The flag keeps null and empty apart: null writes only 0, while an empty list writes 1
        // then size 0, and two links write 1, 2 and then both link records.
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)

            links.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveTimeAgreement> {
            override fun createFromParcel(parcel: Parcel): SaveTimeAgreement {
                return SaveTimeAgreement(parcel)
            }

            override fun newArray(size: Int): Array<SaveTimeAgreement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
