/*
 * Carries the texts, images, alert, price, validity period, instructions and agreement of one item
 * so it can pass through a Parcel. writeToParcel and the Parcel constructor must handle the twelve
 * fields in the same order. Each nullable nested object or Int is preceded by an int flag, 1 when
 * present and 0 when null, while strings are written directly because Parcel encodes null strings
 * itself.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class MaximaDetails(
    val title: String?,
    val body: String?,
    val images: ShopModalImages?,
    val icon: String?,
    val alert: MaximaAlert?,
    val name: String?,
    val price: Int?,
    val validityPeriod: Int?,
    val howTo: MaximaAdvantage?,
    val agreement: MaximaAgreement?,
    val btnCancelLabel: String?,
    val btnConfirmLabel: String?,
) : Parcelable {

    /**
     * Each flag is read before its payload; for example price 250 is stored as ints 1, 250 and
     * read back as 250, while a null price is a single 0 and nothing more is consumed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ShopModalImages.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MaximaAlert.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        if (parcel.readInt() == 0) null else MaximaAdvantage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MaximaAgreement.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        images?.let {
            parcel.writeInt(1)
            // Nested objects write their own fields inline at this position, so their CREATOR must
            // read them back from the same spot.
            it.writeToParcel(parcel, flags)
        } ?: with(parcel) {
            writeInt(0)
        }
        parcel.writeString(icon)
        alert?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: with(parcel) {
            writeInt(0)
        }
        parcel.writeString(name)
        price?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: with(parcel) {
            writeInt(0)
        }
        validityPeriod?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: with(parcel) {
            writeInt(0)
        }
        howTo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: with(parcel) {
            writeInt(0)
        }
        agreement?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: with(parcel) {
            writeInt(0)
        }
        parcel.writeString(btnCancelLabel)
        parcel.writeString(btnConfirmLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaximaDetails> {
        override fun createFromParcel(parcel: Parcel): MaximaDetails {
            return MaximaDetails(parcel)
        }

        override fun newArray(size: Int): Array<MaximaDetails?> {
            return arrayOfNulls(size)
        }
    }

}
