/*
 * Describes one payment method for replenishment and lets it be passed between Android components
 * as a Parcelable. The parcel constructor reads fields in the same order that writeToParcel writes
 * them, so the two must change together. Each nullable enum, Boolean or nested object is preceded
 * by an int marker: 0 means null and nothing follows, and any other value means the payload
 * follows. Strings use writeString and readString, which carry null themselves. The non-null
 * onlyForWallet comes last as a plain 0 or 1.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class TroikaReplenishPaymentMethod(
    val id: String?,
    val type: TroikaReplenishPaymentMethodType?,
    val currency: TroikaReplenishCurrency?,
    val name: String?,
    val subtitle: String?,
    val logo: String?,
    val group: String?,
    val disabled: Boolean?,
    val deletable: Boolean?,
    val isDefault: Boolean?,
    val troikaNumber: String?,
    val availableBonuses: String?,
    val alert: TroikaReplenishPaymentMethodAlert?,
    val requirements: TroikaReplenishPaymentMethodRequirement?,
    val provider: String?,
    val onlyForWallet: Boolean,
) : Parcelable {
    /**
     * Rebuilds an instance from a parcel. A Parcel has no field names, so one skipped or extra
     * read here shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // A marker of 0 means the type was null. Otherwise the constant is looked up by its
            // written name, and valueOf throws for a name the enum no longer has.
            if (it == 0) null
            else TroikaReplenishPaymentMethodType.valueOf(parcel.readString()!!)
        },
        parcel.readInt().let {
            if (it == 0) null
            else TroikaReplenishCurrency.valueOf(parcel.readString()!!)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // Each nullable Boolean takes up to two ints. For example, disabled=true is written as
            // 1 then 1, false as 1 then 0, and null as a single 0.
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // After a nonzero marker, the alert's own three strings are read inline from this same
            // parcel.
            if (it == 0) null
            else TroikaReplenishPaymentMethodAlert.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            // Requirements are read through the creator that parcelableCreator finds for that
            // type, and only when the marker is nonzero.
            if (it == 0) null
            else parcelableCreator<TroikaReplenishPaymentMethodRequirement>().createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(currency.name)
        }
        parcel.writeString(name)
        parcel.writeString(subtitle)
        parcel.writeString(logo)
        parcel.writeString(group)
        if (disabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (disabled) 1 else 0)
        }
        if (deletable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deletable) 1 else 0)
        }
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        }
        parcel.writeString(troikaNumber)
        parcel.writeString(availableBonuses)
        if (alert == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Passes the same flags to the nested writer, which appends its fields directly with
            // no length prefix.
            alert.writeToParcel(parcel, flags)
        }
        if (requirements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            requirements.writeToParcel(parcel, flags)
        }
        parcel.writeString(provider)
        // This field is non-null, so it has no marker: one int, and the constructor reads any
        // nonzero value as true.
        parcel.writeInt(if (onlyForWallet) 1 else 0)
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the CREATOR name to unparcel this type, and each call builds a fresh
     * instance through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<TroikaReplenishPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): TroikaReplenishPaymentMethod {
            return TroikaReplenishPaymentMethod(parcel)
        }

        override fun newArray(size: Int): Array<TroikaReplenishPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
