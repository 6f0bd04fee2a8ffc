/*
 * Holds one trade point's phone, address, schedule, coordinates, distance and metro stations, and
 * lets it pass between Android components through a Parcel. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Each nullable number or list is preceded
 * by an int flag: 0 for null, 1 for present.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TradePoint(
    val id: Long,
    val phone: String?,
    val address: String?,
    val schedule: String?,
    val latitude: Double?,
    val longitude: Double?,
    val distance: Double?,
    val metroStations: List<MetroStation>?,
) : Parcelable {
    /**
     * Reads in writeToParcel's order. For example, a latitude flag of 0 yields null and consumes
     * no double, so the next int read is longitude's flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else ArrayList<MetroStation>().apply {
            // The station count was written before the stations, and each station reads its own
            // bytes through MetroStation.CREATOR.
            repeat(parcel.readInt()) {
                add(MetroStation.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(schedule)
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        if (metroStations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many stations to read. An
            // empty list writes flag 1 and size 0, and reads back as an empty list rather than
            // null.
            parcel.writeInt(metroStations.size)
            metroStations.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TradePoint> {
            override fun createFromParcel(parcel: Parcel): TradePoint {
                return TradePoint(parcel)
            }

            override fun newArray(size: Int): Array<TradePoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
