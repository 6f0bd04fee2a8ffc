/*
 * Carries a confirmation step's display data and flattens it into an Android Parcel, so it can be
 * passed between components and rebuilt through CREATOR. The private Parcel constructor must read
 * values in exactly the order writeToParcel writes them: three strings, three flag-prefixed nested
 * objects, four strings, then three parcelables. Price, cashback and payment are written inline by
 * their own writeToParcel after a 1 flag, or as a single 0 when null. The trailing fields default
 * to null, so callers can leave them out.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class NextStepConfirmation(
    val title: String?,
    val name: String?,
    val logo: String?,
    val price: NextStepPrice?,
    val cashback: NextStepCashBack?,
    val payment: NextStepPayment?,
    val paymentMethod: String?,
    val btnLabel: String?,
    // the product-details confirmation page's fields
    val icon: String? = null,
    val subtitle: String? = null,
    val roubles: ConfirmationField? = null,
    val bonuses: ConfirmationField? = null,
    val coins: ConfirmationField? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NextStepConfirmation> = object : Parcelable.Creator<NextStepConfirmation> {
            override fun createFromParcel(parcel: Parcel): NextStepConfirmation = NextStepConfirmation(parcel)

            override fun newArray(size: Int): Array<NextStepConfirmation?> = arrayOfNulls(size)
        }
    }

    /**
     * Each readInt here consumes a presence flag. On 1, the nested CREATOR reads that object's
     * fields from the current position, so no length or type tag is stored for these three.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else NextStepPrice.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NextStepCashBack.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NextStepPayment.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ConfirmationField::class.java.classLoader),
        parcel.readParcelable(ConfirmationField::class.java.classLoader),
        parcel.readParcelable(ConfirmationField::class.java.classLoader),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(name)
        dest.writeString(logo)
        if (price == null) dest.writeInt(0) else {
            dest.writeInt(1)
            price.writeToParcel(dest, flags)
        }
        if (cashback == null) dest.writeInt(0) else {
            dest.writeInt(1)
            cashback.writeToParcel(dest, flags)
        }
        if (payment == null) dest.writeInt(0) else {
            dest.writeInt(1)
            payment.writeToParcel(dest, flags)
        }
        dest.writeString(paymentMethod)
        dest.writeString(btnLabel)
        dest.writeString(icon)
        dest.writeString(subtitle)
        // writeParcelable records the class name before the content and handles null itself, so
        // these fields need no manual flag and are read back with readParcelable.
        dest.writeParcelable(roubles, flags)
        dest.writeParcelable(bonuses, flags)
        dest.writeParcelable(coins, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
