/*
 * Holds one nullable image string and makes it Parcelable by hand: writeToParcel writes that one
 * string, and the Creator reads it back.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Avatar(
    @field:SerializedName("300x300")
    var avatar: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
    }

    class Creator : Parcelable.Creator<Avatar> {
        override fun createFromParcel(parcel: Parcel): Avatar {
            return Avatar(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Avatar?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Avatar> = Creator()
    }
}
