/*
 * Holds a user profile, with every field nullable, and makes it Parcelable by hand. writeToParcel
 * writes the fields in declaration order. Each nullable non-string value is preceded by an int
 * presence flag (0 for null, 1 for present), while strings are written directly.
 * CREATOR.createFromParcel reads them back in the same order using the same flags and hands nested
 * types to their own creators. Any change to field order or encoding must therefore be made in
 * both methods.
 */
package ru.drarerex.core.model.network

import ru.drarerex.core.model.Gender
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ProfileResponse(
    val uid: String?,
    val chatAllowed: Boolean? = false,
    val surname: String?,
    val name: String?,
    val patronymic: String?,
    val email: String?,
    val emailConfirmed: Boolean?,
    val phone: String?,
    val troika: List<TroikaInfo>?,
    val contactCenterPassword: String?,
    val sex: Gender?,
    val birthdate: String?,
    val notifyBy: NotifyByResponse? = NotifyByResponse(),
    val notifyFrom: NotifyFrom?,
    val region: Region?,
    val levelNumber: Int?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        // A Boolean takes up to two ints: the flag, then 1 or 0. For example, false writes 1, 0,
        // and null writes only 0.
        if (chatAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (chatAllowed) 1 else 0)
        }
        dest.writeString(surname)
        dest.writeString(name)
        dest.writeString(patronymic)
        dest.writeString(email)
        if (emailConfirmed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (emailConfirmed) 1 else 0)
        }
        dest.writeString(phone)
        // Writes the flag, then the count, then each TroikaInfo in order. An empty list writes 1,
        // 0 and is read back as an empty list, not null.
        if (troika == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(troika.size)
            troika.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(contactCenterPassword)
        if (sex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Gender is stored by enum name and read with Gender.valueOf, so renaming a constant
            // makes reading a parcel that carries the old name throw.
            dest.writeString(sex.name)
        }
        dest.writeString(birthdate)
        // notifyBy defaults to NotifyByResponse() but can still be passed as null, so it needs a
        // flag like the others.
        if (notifyBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            notifyBy.writeToParcel(dest, flags)
        }
        if (notifyFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            notifyFrom.writeToParcel(dest, flags)
        }
        if (region == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            region.writeToParcel(dest, flags)
        }
        // The flag keeps a level of 0 (written as 1, 0) apart from a missing level (written as 0).
        if (levelNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(levelNumber)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileResponse> = object : Parcelable.Creator<ProfileResponse> {
            override fun newArray(size: Int): Array<ProfileResponse?> {
                return arrayOfNulls(size)
            }

            // Each readInt().let consumes one presence flag and reads the payload only when the
            // flag is nonzero. This keeps the read position in step with writeToParcel.
            override fun createFromParcel(parcel: Parcel): ProfileResponse {
                return ProfileResponse(
                    uid = parcel.readString(),
                    chatAllowed = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    surname = parcel.readString(),
                    name = parcel.readString(),
                    patronymic = parcel.readString(),
                    email = parcel.readString(),
                    emailConfirmed = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    phone = parcel.readString(),
                    troika = parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            val size = parcel.readInt()
                            // Pre-sized with the count that writeToParcel stored just before the
                            // items.
                            val list = ArrayList<TroikaInfo>(size)
                            repeat(size) {
                                list.add(TroikaInfo.CREATOR.createFromParcel(parcel))
                            }
                            list
                        }
                    },
                    contactCenterPassword = parcel.readString(),
                    sex = parcel.readInt().let { if (it == 0) null else Gender.valueOf(parcel.readString()!!) },
                    birthdate = parcel.readString(),
                    notifyBy = parcel.readInt().let { if (it == 0) null else NotifyByResponse.CREATOR.createFromParcel(parcel) },
                    notifyFrom = parcel.readInt().let { if (it == 0) null else NotifyFrom.CREATOR.createFromParcel(parcel) },
                    region = parcel.readInt().let { if (it == 0) null else parcelableCreator<Region>().createFromParcel(parcel) },
                    levelNumber = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                )
            }
        }
    }
}
