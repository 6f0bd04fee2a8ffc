/*
 * Records which message and link a push click refers to, and is Parcelable so the event can be
 * passed between components.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PushClickEvent(

    val messageUid: String,

    val linkUid: String,

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageUid)
        parcel.writeString(linkUid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushClickEvent> {
            // Both ids are non-null, so a null string read here throws NullPointerException; the
            // reads must follow the order in writeToParcel.
            override fun createFromParcel(parcel: Parcel): PushClickEvent {
                return PushClickEvent(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<PushClickEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

}
