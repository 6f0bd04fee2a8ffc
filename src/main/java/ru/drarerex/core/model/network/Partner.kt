/*
 * Holds one partner record, with almost every field nullable, and copies it across an Android
 * Parcel by hand. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. Each nullable value that is not a
 * String, String list or Serializable gets an int flag first: 0 means null, 1 means a value
 * follows. Lists of nested objects write their size after the flag, then each element. isOnline
 * and isOffline only look at the presenceType strings.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * The constructor parameters are positional, so their order must match the read sequence in
 * createFromParcel. favourited is the only var, so it is the only field that can change after
 * construction.
 */
data class Partner(
    val id: Long,
    val name: String?,
    val subtitle: String?,
    val available: Boolean?,
    var favourited: Boolean?,
    val items: List<PartnerItem>?,
    val itemsStub: String?,
    val backgroundColor: String?,
    val distance: Int?,
    val presenceType: List<String>?,
    val increasedPercent: PartnerIncreasedPercent?,
    val logo: String?,
    val images: PartnerImages?,
    val bonusPercent: BigDecimal?,
    val bonusAmount: BigDecimal?,
    val cardValueType: PartnerCardValueType?,
    val phone: String?,
    val body: String?,
    val specialConditions: String?,
    val bonusPrefix: String?,
    val siteLink: SiteLink?,
    val gotoLink: PartnerGotoLink?,
    val nearestShopDistance: Double?,
    val contacts: PartnerContacts?,
    val howTo: HowTo?,
    val categoriesAsText: String?,
    val bubbles: List<PartnerBubble>?,
    val rulesFile: PartnerRulesFile?,
    val shareText: String?,
    val linkedPartners: PartnerLinkedPartners?,
    val couponsDescription: String?,
    val dealsCount: Int?,
    val hasMap: Boolean? = null
) : Parcelable {

    /**
     * Returns true only when presenceType holds the exact string "online". A null list gives
     * false, and a partner can be online and offline at once.
     */
    fun isOnline(): Boolean {
        return presenceType?.contains("online") ?: false
    }

    /**
     * Works the same way for the exact string "offline", so a partner may also be neither.
     */
    fun isOffline(): Boolean {
        return presenceType?.contains("offline") ?: false
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * mechanism looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Partner> {

        override fun createFromParcel(parcel: Parcel): Partner {
            // Kotlin evaluates arguments left to right, so each flag readInt runs before the read
            // of its value. For example, available = true was written as 1 then 1: the first
            // readInt is non-zero, and the second gives 1 != 0, which is true.
            return Partner(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // Each element consumes exactly the bytes that PartnerItem.writeToParcel
                    // produced, which keeps the following fields aligned.
                    PartnerItem.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else PartnerIncreasedPercent.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PartnerImages.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else PartnerCardValueType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<SiteLink>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PartnerGotoLink.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else PartnerContacts.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HowTo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // Bubbles follow the same flag, size, elements pattern as items.
                    PartnerBubble.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else PartnerRulesFile.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PartnerLinkedPartners.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested length, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the contract with createFromParcel. Adding, removing or reordering a
     * field on one side without the other shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        // A null Boolean becomes the single int 0. A present one becomes 1 followed by 1 or 0.
        if (available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (available) 1 else 0)
        }
        if (favourited == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // favourited is a var, so the null check cannot smart-cast it, which is why !! is used
            // here.
            parcel.writeInt(if (favourited!!) 1 else 0)
        }
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many PartnerItems to
            // build.
            parcel.writeInt(items.size)
            items.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeString(itemsStub)
        parcel.writeString(backgroundColor)
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(distance)
        }
        // No separate flag is written here because writeStringList encodes null itself and
        // createStringArrayList returns null for it.
        parcel.writeStringList(presenceType)
        if (increasedPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            increasedPercent.writeToParcel(parcel, flags)
        }
        parcel.writeString(logo)
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }
        // writeSerializable also encodes null on its own. The reader casts the result to
        // BigDecimal?.
        parcel.writeSerializable(bonusPercent)
        parcel.writeSerializable(bonusAmount)
        if (cardValueType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels by its constant name. On reading, valueOf throws if that name no
            // longer exists.
            parcel.writeString(cardValueType.name)
        }
        parcel.writeString(phone)
        parcel.writeString(body)
        parcel.writeString(specialConditions)
        parcel.writeString(bonusPrefix)
        if (siteLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader uses parcelableCreator<SiteLink>(), so this output must match that
            // creator's layout.
            siteLink.writeToParcel(parcel, flags)
        }
        if (gotoLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gotoLink.writeToParcel(parcel, flags)
        }
        // The flag goes before the double so that null distance can be told apart from 0.0.
        if (nearestShopDistance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(nearestShopDistance)
        }
        if (contacts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contacts.writeToParcel(parcel, flags)
        }
        if (howTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            howTo.writeToParcel(parcel, flags)
        }
        parcel.writeString(categoriesAsText)
        if (bubbles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bubbles.size)
            bubbles.forEach { bubble -> bubble.writeToParcel(parcel, flags) }
        }
        if (rulesFile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rulesFile.writeToParcel(parcel, flags)
        }
        parcel.writeString(shareText)
        if (linkedPartners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            linkedPartners.writeToParcel(parcel, flags)
        }
        parcel.writeString(couponsDescription)
        if (dealsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dealsCount)
        }
        // hasMap defaults to null in the constructor, but it is still written (flag first),
        // because the reader always expects it last.
        if (hasMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasMap) 1 else 0)
        }
    }
}
