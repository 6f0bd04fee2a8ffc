/*
 * Holds a notification's nullable title, body and message and passes them through an Android
 * Parcel as three strings.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MicroNotification(
    val title: String?,
    val body: String?,
    val message: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MicroNotification> {
        /**
         * Reads title, body, message in the order writeToParcel uses; writeString accepts null
         * directly, so no presence flags are needed.
         */
        override fun createFromParcel(parcel: Parcel): MicroNotification {
            return MicroNotification(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MicroNotification?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(message)
    }
}
