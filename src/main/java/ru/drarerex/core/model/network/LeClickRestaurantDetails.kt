/*
 * Carries a restaurant's details as nullable fields and copies them into an Android Parcel and
 * back. writeToParcel appends the fields in declaration order, and Creator.createFromParcel reads
 * them back in that same order, so the two must always change together. Nullable numbers, booleans
 * and nested objects are preceded by an int presence flag, while strings and the gallery rely on
 * the Parcel's own null handling.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class LeClickRestaurantDetails(
    val id: Long?,
    val name: String?,
    val logo: String?,
    val cashback: LeClickRestaurantDetailsCashback?,
    val address: String?,
    val schedule: String?,
    val distance: Int?,
    val phone: String?,
    val site: String?,
    val todaySchedule: String?,
    val latitude: Double?,
    val longitude: Double?,
    val price: String?,
    val metroStation: LeClickMetroStation?,
    val tags: List<LeClickTag>?,
    val about: String?,
    val rating: Double?,
    val gallery: List<String>?,
    val reviewsCount: Int?,
    val bookingAllowed: Boolean?,
    val reviewCommentMaxLength: Int?
) : Parcelable {

    /**
     * Each nullable non-string value is written as a flag plus a payload. For example, id = 42
     * writes 1 then 42L, while id = null writes only 0, and the reader then skips the payload
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // writeString accepts null directly, so strings get no flag, and readString returns null
        // for them.
        parcel.writeString(name)
        parcel.writeString(logo)
        cashback?.let {
            parcel.writeInt(1)
            // The nested object writes its fields inline after the flag, so its creator must
            // consume exactly what it wrote before the next field is read.
            cashback.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(address)
        parcel.writeString(schedule)
        distance?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(phone)
        parcel.writeString(site)
        parcel.writeString(todaySchedule)
        latitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        longitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(price)
        metroStation?.let {
            parcel.writeInt(1)
            metroStation.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        tags?.let {
            parcel.writeInt(1)
            // The count follows the flag so the reader knows how many tags to rebuild. An empty
            // list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(it.size)
            it.forEach { tag -> tag.writeToParcel(parcel, flags) }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(about)
        rating?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // The gallery has no flag because writeStringList handles null itself and
        // createStringArrayList reads it back.
        parcel.writeStringList(gallery)
        reviewsCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        bookingAllowed?.let {
            parcel.writeInt(1)
            // A boolean is stored as two ints: null gives 0, true gives 1 then 1, and false gives
            // 1 then 0.
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        reviewCommentMaxLength?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LeClickRestaurantDetails> {
        override fun createFromParcel(parcel: Parcel): LeClickRestaurantDetails {
            // Kotlin evaluates these arguments left to right, which matches the write order. Each
            // flag read decides whether the following payload read happens.
            return LeClickRestaurantDetails(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LeClickRestaurantDetailsCashback.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LeClickMetroStation.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<LeClickTag>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // parcelableCreator finds LeClickTag's creator, which reads back what
                        // tag.writeToParcel wrote.
                        add(parcelableCreator<LeClickTag>().createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LeClickRestaurantDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeClickRestaurantDetails> = Creator()
    }
}
