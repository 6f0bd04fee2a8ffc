/*
 * Wraps an optional result modal so it can cross a Parcel, written and read as one nested
 * parcelable.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaWritingStatusResult(
    val modal: ResultModal?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(modal, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TroikaWritingStatusResult> {
        /**
         * readParcelable uses this class's loader to rebuild the modal from the class name that
         * writeParcelable stored.
         */
        override fun createFromParcel(parcel: Parcel): TroikaWritingStatusResult {
            return TroikaWritingStatusResult(
                parcel.readParcelable(TroikaWritingStatusResult::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TroikaWritingStatusResult?> {
            return arrayOfNulls(size)
        }
    }
}
