/*
 * Carries one partner record from the network layer and makes it Parcelable by hand. writeToParcel
 * writes every field in one fixed order. Most nullable values get an int flag in front of them: 0
 * for null, 1 for present. CREATOR.createFromParcel reads the same sequence in the same order to
 * rebuild the object. Strings and BigDecimal values rely on Parcel's own null handling, so they
 * carry no flag. Any field added, removed or reordered must change both sides in the same way, or
 * every later read is misaligned.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import java.math.BigDecimal
import ru.drarerex.core.model.PresenceType

/**
 * distance is the only parameter with a default (0f) and is non-null, so it is written as a bare
 * float and never comes back null.
 */
class PartnerResponse(
    val id: Long?,
    var name: String?,
    val body: String?,
    val siteLink: SiteLink?,
    val logo: String?,
    val cardValueType: PartnerCardValueType?,
    val bonusValueType: PartnerBonusValueType?,
    var favourited: Boolean?,
    var bonusPercent: BigDecimal?,
    val bonusAmount: BigDecimal?,
    val images: PartnerImages?,
    val bonusPrefix: String?,
    val specialConditions: String?,
    val holdTime: Int?,
    val holdTimeDescription: String?,
    val bonusConditions: List<BonusConditions>?,
    val bonusByLevel: List<BonusByLevel>?,
    var distance: Float = 0f,
    val gotoLink: GotoLink?,
    val howTo: HowTo?,
    val linkedPartners: LinkedPartners?,
    val phone: String?,
    var files: Files?,
    val mapBoundingBox: MapBoundingBox?,
    val nearestShopDistance: Double?,
    val spendableBonus: SpendableBonus?,
    val increasedPercent: IncreasedPercent?,
    val dealEndAt: String?,
    private var presenceType: List<PresenceType>?,
    val paymentToken: PaymentToken?,
    val purchasesCount: Int?,
    val earnBonusesLinkToHowTo: Boolean?,
    val bonusesToCoupons: BonusesToCoupons?
) : Parcelable {

    /**
     * Returns false when presenceType is null or lacks OFFLINE; comparing with true turns the
     * nullable result into a plain Boolean. A list holding both values makes this and isOnline
     * true together.
     */
    fun isOffline(): Boolean {
        return presenceType?.contains(PresenceType.OFFLINE) == true
    }

    /**
     * Mirrors isOffline for ONLINE, and a null list also gives false.
     */
    fun isOnline(): Boolean {
        return presenceType?.contains(PresenceType.ONLINE) == true
    }

    /**
     * Zero means the parcel holds no file descriptors needing special handling.
     */
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flagged field follows one pattern: an int 0 alone for null, or 1 followed by the
        // value. So id = 42 writes 1 then the long 42, while a null id writes only 0.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeLong(id)
        }
        // writeString records null itself, so string fields need no presence flag; name is a var
        // and is written with whatever value it holds at call time.
        parcel.writeString(name)
        parcel.writeString(body)
        if (siteLink == null) parcel.writeInt(0) else {
            // Nested objects write their own fields inline right after the flag, so their readers
            // in createFromParcel must consume exactly those values.
            parcel.writeInt(1); siteLink.writeToParcel(parcel, flags)
        }
        parcel.writeString(logo)
        if (cardValueType == null) parcel.writeInt(0) else {
            // Enums travel as their constant name; on reading, valueOf throws if the name matches
            // no constant.
            parcel.writeInt(1); parcel.writeString(cardValueType.name)
        }
        if (bonusValueType == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeString(bonusValueType.name)
        }
        if (favourited == null) parcel.writeInt(0) else {
            // A Boolean takes two ints: favourited = false writes 1 then 0, true writes 1 then 1,
            // and null writes just 0.
            parcel.writeInt(1); parcel.writeInt(if (favourited == true) 1 else 0)
        }
        // writeSerializable stores the BigDecimal with Java serialization and also records null,
        // so no flag precedes it.
        parcel.writeSerializable(bonusPercent)
        parcel.writeSerializable(bonusAmount)
        if (images == null) parcel.writeInt(0) else {
            parcel.writeInt(1); images.writeToParcel(parcel, flags)
        }
        parcel.writeString(bonusPrefix)
        parcel.writeString(specialConditions)
        if (holdTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(holdTime)
        }
        parcel.writeString(holdTimeDescription)
        // Lists write the flag, then the size, then every entry in order. An empty list writes 1
        // then 0 and reads back as an empty list, not null.
        if (bonusConditions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(bonusConditions.size)
            for (entry in bonusConditions) {
                entry.writeToParcel(parcel, flags)
            }
        }
        if (bonusByLevel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(bonusByLevel.size)
            for (entry in bonusByLevel) {
                entry.writeToParcel(parcel, flags)
            }
        }
        // distance is non-null, so it is written with no flag and read back unconditionally.
        parcel.writeFloat(distance)
        if (gotoLink == null) parcel.writeInt(0) else {
            parcel.writeInt(1); gotoLink.writeToParcel(parcel, flags)
        }
        if (howTo == null) parcel.writeInt(0) else {
            parcel.writeInt(1); howTo.writeToParcel(parcel, flags)
        }
        if (linkedPartners == null) parcel.writeInt(0) else {
            parcel.writeInt(1); linkedPartners.writeToParcel(parcel, flags)
        }
        parcel.writeString(phone)
        if (files == null) parcel.writeInt(0) else {
            // files is a var, so Kotlin cannot smart-cast it after the null check; the !! asserts
            // the value just tested.
            parcel.writeInt(1); files!!.writeToParcel(parcel, flags)
        }
        if (mapBoundingBox == null) parcel.writeInt(0) else {
            parcel.writeInt(1); mapBoundingBox.writeToParcel(parcel, flags)
        }
        if (nearestShopDistance == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeDouble(nearestShopDistance)
        }
        if (spendableBonus == null) parcel.writeInt(0) else {
            parcel.writeInt(1); spendableBonus.writeToParcel(parcel, flags)
        }
        if (increasedPercent == null) parcel.writeInt(0) else {
            parcel.writeInt(1); increasedPercent.writeToParcel(parcel, flags)
        }
        parcel.writeString(dealEndAt)
        if (presenceType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // presenceType is also a var, hence the !!; each entry is written as one string
            // holding its enum name.
            parcel.writeInt(presenceType!!.size)
            for (entry in presenceType!!) {
                parcel.writeString(entry.name)
            }
        }
        if (paymentToken == null) parcel.writeInt(0) else {
            parcel.writeInt(1); paymentToken.writeToParcel(parcel, flags)
        }
        if (purchasesCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(purchasesCount)
        }
        if (earnBonusesLinkToHowTo == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(if (earnBonusesLinkToHowTo == true) 1 else 0)
        }
        if (bonusesToCoupons == null) parcel.writeInt(0) else {
            parcel.writeInt(1); bonusesToCoupons.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<PartnerResponse> = object : Creator<PartnerResponse> {
            override fun createFromParcel(parcel: Parcel): PartnerResponse {
                // Kotlin evaluates named arguments in the order written here, not in constructor
                // order. This sequence of reads is what must match writeToParcel exactly.
                return PartnerResponse(
                    id = if (parcel.readInt() == 0) null else {
                        parcel.readLong()
                    },
                    name = parcel.readString(),
                    body = parcel.readString(),
                    siteLink = if (parcel.readInt() == 0) null else {
                        // parcelableCreator from kotlinx.parcelize returns the class's Creator,
                        // which reads back what SiteLink.writeToParcel wrote.
                        parcelableCreator<SiteLink>().createFromParcel(parcel)
                    },
                    logo = parcel.readString(),
                    cardValueType = if (parcel.readInt() == 0) null else {
                        PartnerCardValueType.valueOf(
                            parcel.readString()!!
                        )
                    },
                    bonusValueType = if (parcel.readInt() == 0) null else {
                        PartnerBonusValueType.valueOf(
                            parcel.readString()!!
                        )
                    },
                    favourited = if (parcel.readInt() == 0) null else {
                        // Any nonzero int decodes as true, matching the 1 or 0 written for the
                        // value.
                        parcel.readInt() != 0
                    },
                    bonusPercent = parcel.readSerializable() as BigDecimal?,
                    bonusAmount = parcel.readSerializable() as BigDecimal?,
                    images = if (parcel.readInt() == 0) null else {
                        PartnerImages.CREATOR.createFromParcel(parcel)
                    },
                    bonusPrefix = parcel.readString(),
                    specialConditions = parcel.readString(),
                    holdTime = if (parcel.readInt() == 0) null else {
                        parcel.readInt()
                    },
                    holdTimeDescription = parcel.readString(),
                    bonusConditions = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        // The list is presized from the stored count, and repeat then reads
                        // exactly that many entries, so a count of 0 gives an empty list.
                        val list = ArrayList<BonusConditions>(size)
                        repeat(size) {
                            list.add(BonusConditions.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    bonusByLevel = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<BonusByLevel>(size)
                        repeat(size) {
                            list.add(BonusByLevel.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    distance = parcel.readFloat(),
                    gotoLink = if (parcel.readInt() == 0) null else {
                        GotoLink.CREATOR.createFromParcel(parcel)
                    },
                    howTo = if (parcel.readInt() == 0) null else {
                        HowTo.CREATOR.createFromParcel(parcel)
                    },
                    linkedPartners = if (parcel.readInt() == 0) null else {
                        LinkedPartners.CREATOR.createFromParcel(parcel)
                    },
                    phone = parcel.readString(),
                    files = if (parcel.readInt() == 0) null else {
                        parcelableCreator<Files>().createFromParcel(parcel)
                    },
                    mapBoundingBox = if (parcel.readInt() == 0) null else {
                        parcelableCreator<MapBoundingBox>().createFromParcel(parcel)
                    },
                    nearestShopDistance = if (parcel.readInt() == 0) null else {
                        parcel.readDouble()
                    },
                    spendableBonus = if (parcel.readInt() == 0) null else {
                        SpendableBonus.CREATOR.createFromParcel(parcel)
                    },
                    increasedPercent = if (parcel.readInt() == 0) null else {
                        IncreasedPercent.CREATOR.createFromParcel(parcel)
                    },
                    dealEndAt = parcel.readString(),
                    presenceType = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<PresenceType>(size)
                        repeat(size) {
                            // Same name-based enum decoding as the other enum fields, applied to
                            // every entry.
                            list.add(PresenceType.valueOf(parcel.readString()!!))
                        }
                        list
                    },
                    paymentToken = if (parcel.readInt() == 0) null else {
                        PaymentToken.CREATOR.createFromParcel(parcel)
                    },
                    purchasesCount = if (parcel.readInt() == 0) null else {
                        parcel.readInt()
                    },
                    earnBonusesLinkToHowTo = if (parcel.readInt() == 0) null else {
                        parcel.readInt() != 0
                    },
                    bonusesToCoupons = if (parcel.readInt() == 0) null else {
                        BonusesToCoupons.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            // Required by the Creator contract; returns an array of the requested length filled
            // with nulls.
            override fun newArray(size: Int): Array<PartnerResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
