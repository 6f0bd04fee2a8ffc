/*
 * Carries one point's details and flattens them into an Android Parcel and back. writeToParcel
 * writes the fields in declaration order. Each nullable non-String field gets an int flag before
 * its value: 0 for null, 1 for present. Strings go through writeString, which carries null by
 * itself. CREATOR reads the exact same sequence, so the two methods must change together.
 * Reordering, adding or dropping a field on one side only shifts every later read onto the wrong
 * bytes.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class LeClickPoint(
    val id: Long,

    val name: String?,

    val logo: String?,

    val address: String?,

    val cashback: LeClickRestaurantDetailsCashback?,

    val schedule: String?,

    val distance: Double?,

    val phone: String?,

    val site: String?,

    val todaySchedule: String?,

    val latitude: Double?,

    val longitude: Double?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeString(address)
        // The cashback is written inline by its own writeToParcel. Its layout must therefore match
        // what LeClickRestaurantDetailsCashback.CREATOR reads at this position.
        if (cashback == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cashback.writeToParcel(dest, flags)
        }
        dest.writeString(schedule)
        // For example, a distance of 1.5 writes int 1 and then double 1.5. A null distance writes
        // only int 0 and no double, so the reader must skip readDouble as well.
        if (distance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(distance)
        }
        dest.writeString(phone)
        dest.writeString(site)
        dest.writeString(todaySchedule)
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LeClickPoint> {
            override fun createFromParcel(source: Parcel): LeClickPoint {
                return LeClickPoint(
                    source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // Reads the cashback inline and consumes exactly what its writeToParcel
                        // wrote, so the next readString starts at schedule.
                        LeClickRestaurantDetailsCashback.CREATOR.createFromParcel(source)
                    },
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readDouble()
                    },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readDouble()
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readDouble()
                    }
                )
            }

            override fun newArray(size: Int): Array<LeClickPoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
