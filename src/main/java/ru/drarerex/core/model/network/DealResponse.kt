/*
 * Holds one deal as decoded from JSON by Gson, where the JSON key "type" fills dealType, and
 * carries it between Android components through a hand-written Parcelable. writeToParcel emits the
 * fields in one fixed order, and createFromParcel in CREATOR reads them back in that same order.
 * Most nullable fields are preceded by an int flag: 0 means null and 1 means a value follows.
 * Enums travel as constant names, and nested objects write and read themselves through their own
 * CREATOR. Any added, removed or reordered field must change both methods identically.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class DealResponse(
    val id: Long?,
    val name: String?,
    val shortName: String?,
    val cardTitle: String?,
    val logo: String?,
    var favourited: Boolean?,
    val conditions: DealConditions?,
    val endAt: String?,
    val startAt: String?,
    var body: String?,
    val partner: Partner?,
    var couponType: DealCouponType?,
    var files: DealFiles?,
    val bonusAmount: BigDecimal?,
    val bonusPercent: BigDecimal?,
    @field:SerializedName("type")
    val dealType: DealType?,
    val presenceType: List<DealAccessibilityType>?,
    val gotoLink: DealGotoLink?,
    val images: DealImages?,
    val hot: Boolean,
    val magnitDealParams: DealMagnit?,
    val goodsDealParams: DealGoods?,
    val couponModal: DealCouponModal?,
) : Parcelable {

    /**
     * Reads must mirror writeToParcel exactly, because a single missing or extra read shifts every
     * later field and corrupts or crashes the rest of the decode.
     */
    companion object CREATOR : Parcelable.Creator<DealResponse> {
        override fun createFromParcel(parcel: Parcel): DealResponse {
            // The presence flag comes first, and the long is read only when the flag is nonzero,
            // matching the 0 or 1 written for id.
            val id = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }

            val name = parcel.readString()
            val shortName = parcel.readString()
            val cardTitle = parcel.readString()
            val logo = parcel.readString()
            // favourited uses two ints, a presence flag and then the value: false is stored as
            // 1,0, true as 1,1, and null as a lone 0.
            val favourited = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            // Nested objects are decoded by their own CREATOR, which must consume exactly what
            // their writeToParcel wrote.
            val conditions = if (parcel.readInt() == 0) {
                null
            } else {
                DealConditions.CREATOR.createFromParcel(parcel)
            }
            val endAt = parcel.readString()
            val startAt = parcel.readString()
            val body = parcel.readString()
            val partner = if (parcel.readInt() == 0) {
                null
            } else {
                Partner.CREATOR.createFromParcel(parcel)
            }
            val couponType = if (parcel.readInt() == 0) {
                null
            } else {
                // valueOf throws IllegalArgumentException when the stored name matches no
                // DealCouponType constant.
                DealCouponType.valueOf(parcel.readString().toString())
            }
            val files = if (parcel.readInt() == 0) {
                null
            } else {
                DealFiles.CREATOR.createFromParcel(parcel)
            }
            // BigDecimal values have no flag here, because writeSerializable and readSerializable
            // carry null themselves.
            val bonusAmount = parcel.readSerializable() as BigDecimal?
            val bonusPercent = parcel.readSerializable() as BigDecimal?
            val type = if (parcel.readInt() == 0) {
                null
            } else {
                DealType.valueOf(parcel.readString().toString())
            }
            val presenceType = if (parcel.readInt() == 0) {
                null
            } else {
                // A count precedes the names, so [TYPE_ONLINE, TYPE_OFFLINE] travels as 1, 2,
                // "TYPE_ONLINE", "TYPE_OFFLINE".
                val size = parcel.readInt()
                val result = arrayListOf<DealAccessibilityType>()
                for (i in 0 until size) {
                    result.add(DealAccessibilityType.valueOf(parcel.readString().toString()))
                }
                result
            }
            val gotoLink = if (parcel.readInt() == 0) {
                null
            } else {
                DealGotoLink.CREATOR.createFromParcel(parcel)
            }
            val images = if (parcel.readInt() == 0) {
                null
            } else {
                DealImages.CREATOR.createFromParcel(parcel)
            }
            // hot is non-nullable, so it is a single int with no presence flag.
            val hot = parcel.readInt() != 0
            val magnitDealParams = if (parcel.readInt() == 0) {
                null
            } else {
                DealMagnit.CREATOR.createFromParcel(parcel)
            }
            val goodsDealParams = if (parcel.readInt() == 0) {
                null
            } else {
                DealGoods.CREATOR.createFromParcel(parcel)
            }
            val couponModal = if (parcel.readInt() == 0) {
                null
            } else {
                DealCouponModal.CREATOR.createFromParcel(parcel)
            }

            // Arguments are positional in constructor order, and the local type becomes dealType.
            return DealResponse(
                id,
                name,
                shortName,
                cardTitle,
                logo,
                favourited,
                conditions,
                endAt,
                startAt,
                body,
                partner,
                couponType,
                files,
                bonusAmount,
                bonusPercent,
                type,
                presenceType,
                gotoLink,
                images,
                hot,
                magnitDealParams,
                goodsDealParams,
                couponModal
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<DealResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns false when presenceType is null, and a deal whose list holds both types reports true
     * here and in isOnline.
     */
    fun isOffline(): Boolean {
        return presenceType != null && presenceType.contains(DealAccessibilityType.TYPE_OFFLINE)
    }

    fun isOnline(): Boolean {
        return presenceType != null && presenceType.contains(DealAccessibilityType.TYPE_ONLINE)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order from here down defines the parcel layout that createFromParcel reads.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }

        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(cardTitle)
        dest.writeString(logo)

        if (favourited == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // favourited is non-null at this point, so this writes its actual value after the
            // presence flag.
            dest.writeInt(if (favourited == true) 1 else 0)
        }

        if (conditions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            conditions.writeToParcel(dest, flags)
        }

        dest.writeString(endAt)
        dest.writeString(startAt)
        dest.writeString(body)

        if (partner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            partner.writeToParcel(dest, flags)
        }

        if (couponType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // couponType is a var property, so Kotlin cannot smart-cast it after the null check,
            // hence the !!.
            dest.writeString(couponType!!.name)
        }

        if (files == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            files!!.writeToParcel(dest, flags)
        }

        // Written without a presence flag; createFromParcel reads these two with readSerializable
        // in the same order.
        dest.writeSerializable(bonusAmount)
        dest.writeSerializable(bonusPercent)

        if (dealType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(dealType.name)
        }

        if (presenceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the names so the reader knows how many strings to consume.
            dest.writeInt(presenceType.size)
            for (type in presenceType) {
                dest.writeString(type.name)
            }
        }

        if (gotoLink == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gotoLink.writeToParcel(dest, flags)
        }

        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            images.writeToParcel(dest, flags)
        }

        // hot is written as 1 for true and 0 for false, with no presence flag.
        dest.writeInt(if (hot) 1 else 0)

        if (magnitDealParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            magnitDealParams.writeToParcel(dest, flags)
        }

        if (goodsDealParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            goodsDealParams.writeToParcel(dest, flags)
        }

        // couponModal is the final field, and createFromParcel reads it last.
        if (couponModal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            couponModal.writeToParcel(dest, flags)
        }
    }
}
