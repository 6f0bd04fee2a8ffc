/*
 * Holds a captcha challenge with a required id and an optional image. Both are parcelled as
 * strings in the same order, id first.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class AuthorizationCaptcha(
    val id: String,
    val image: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthorizationCaptcha> {

            // The id is read first and asserted non-null, so a null first string throws. The image
            // may be null.
            override fun createFromParcel(parcel: Parcel): AuthorizationCaptcha {
                return AuthorizationCaptcha(
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<AuthorizationCaptcha?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

}
