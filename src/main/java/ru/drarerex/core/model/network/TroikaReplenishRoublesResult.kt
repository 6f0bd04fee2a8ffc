/*
 * Carries two nullable strings, success and fail, as a Parcelable. TroikaReplenishRoubles writes
 * it nested inside its own parcel data, right after a presence flag.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaReplenishRoublesResult(
    val success: String?,
    val fail: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TroikaReplenishRoublesResult> = object : Parcelable.Creator<TroikaReplenishRoublesResult> {
            // Reads in the same order that writeToParcel writes: success first, then fail.
            // Changing the order on only one side would swap the two values.
            override fun createFromParcel(parcel: Parcel): TroikaReplenishRoublesResult {
                return TroikaReplenishRoublesResult(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TroikaReplenishRoublesResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(success)
        parcel.writeString(fail)
    }
}
