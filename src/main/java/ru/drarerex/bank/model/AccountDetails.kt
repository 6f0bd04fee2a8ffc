/*
 * Parcelable account details. writeToParcel and the CREATOR's createFromParcel must read and write
 * the six fields in the same order, because the parcel carries no field names.
 */
package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class AccountDetails(
	val branch: String?,
	val accCode: String?,
	val currency: String,
	val type: AccountType,
	val accName: String,
	val balance: BigDecimal?,
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<AccountDetails> {
		override fun createFromParcel(parcel: Parcel): AccountDetails {
			// Fields are read back in the order they were written. currency, type and accName are
			// forced non-null with !!, so a parcel that holds null for any of them throws.
			return AccountDetails(
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				AccountType.valueOf(parcel.readString()!!),
				parcel.readString()!!,
				parcel.readSerializable() as BigDecimal?,
			)
		}

		override fun newArray(size: Int): Array<AccountDetails?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(branch)
		dest.writeString(accCode)
		dest.writeString(currency)
		dest.writeString(type.name)
		dest.writeString(accName)
		// balance is written as a Serializable so that a null BigDecimal survives the round trip.
		dest.writeSerializable(balance)
	}

}
