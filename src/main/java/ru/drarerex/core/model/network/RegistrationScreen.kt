/*
 * Parcelable description of one registration screen. Three required strings come first, then an
 * optional brief, an optional region list and an optional resend description. The constructor
 * reads them back in the same order writeToParcel writes them.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

class RegistrationScreen(
    val status: String,
    val name: String,
    val group: String,
    val brief: String?,
    val regions: List<Region>?,
    val resendDescription: String?,
) : Parcelable {
    /**
     * The three leading readString results are asserted non-null, so a parcel carrying null in
     * those positions throws instead of building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // count followed by the regions, without per-item markers
            val size = parcel.readInt()
            val list = ArrayList<Region>(size)
            for (i in 0 until size) {
                list.add(parcelableCreator<Region>().createFromParcel(parcel))
            }
            list
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(name)
        parcel.writeString(group)
        parcel.writeString(brief)
        // An empty list writes 1 then 0 and reads back as an empty list, while null writes only 0.
        // Three regions write 1, then 3, then each region in turn.
        if (regions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(regions.size)
            for (region in regions) {
                region.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(resendDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationScreen> {
        override fun createFromParcel(parcel: Parcel): RegistrationScreen {
            return RegistrationScreen(parcel)
        }

        override fun newArray(size: Int): Array<RegistrationScreen?> {
            return arrayOfNulls(size)
        }
    }
}
