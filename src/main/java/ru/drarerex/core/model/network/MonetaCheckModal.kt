/*
 * Holds a modal's name, subtitle, icon and agreement strings and makes them Parcelable. It writes
 * the four strings in order, and CREATOR reads them back in that same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class MonetaCheckModal(
    val name: String?,
    val subtitle: String?,
    val icon: String?,
    val agreement: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so each nullable field round-trips without the presence flags
        // that MagnitLink uses for its Long fields.
        out.writeString(name)
        out.writeString(subtitle)
        out.writeString(icon)
        out.writeString(agreement)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MonetaCheckModal> {
            override fun createFromParcel(parcel: Parcel): MonetaCheckModal = MonetaCheckModal(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<MonetaCheckModal?> = arrayOfNulls(size)
        }
    }
}
