/*
 * Carries a partner's contact details and writes them to an Android Parcel by hand. Strings go in
 * directly, while every other nullable field is preceded by an int flag, 0 for null and 1 for
 * present. createFromParcel must read values in exactly the order writeToParcel writes them, or
 * every later field is misread.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class PartnerContacts(
    val phone: String?,
    val address: String?,
    val schedule: String?,
    val siteLink: SiteLink?,
    val metroStations: List<MetroStation>?,
    val updatable: Boolean?,
    val nearestShopDistance: Double?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeString(address)
        dest.writeString(schedule)
        if (siteLink == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            siteLink.writeToParcel(dest, flags)
        }
        if (metroStations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the stations so the reader knows how many to read; an empty
            // list writes 1 then 0, which keeps it distinct from null.
            dest.writeInt(metroStations.size)
            for (station in metroStations) {
                station.writeToParcel(dest, flags)
            }
        }
        if (updatable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // After the presence flag, true is stored as 1 and false as 0, so null, true and false
            // become 0, then 1 1, then 1 0.
            dest.writeInt(if (updatable) 1 else 0)
        }
        if (nearestShopDistance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(nearestShopDistance)
        }
    }

    companion object CREATOR : Parcelable.Creator<PartnerContacts> {
        override fun createFromParcel(parcel: Parcel): PartnerContacts {
            val phone = parcel.readString()
            val address = parcel.readString()
            val schedule = parcel.readString()
            val siteLink = if (parcel.readInt() == 0) null else parcelableCreator<SiteLink>().createFromParcel(parcel)
            val metroStations = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The list is sized from the count written earlier, and each station is read with
                // MetroStation's own creator, which must match what station.writeToParcel wrote.
                val list = ArrayList<MetroStation>(size)
                for (i in 0 until size) {
                    list.add(MetroStation.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Any nonzero int after the flag reads back as true.
            val updatable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val nearestShopDistance = if (parcel.readInt() == 0) null else parcel.readDouble()
            return PartnerContacts(phone, address, schedule, siteLink, metroStations, updatable, nearestShopDistance)
        }

        override fun newArray(size: Int) = arrayOfNulls<PartnerContacts?>(size)
    }
}
