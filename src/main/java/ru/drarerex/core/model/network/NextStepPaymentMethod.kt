/*
 * Pairs a display name with a payment method type for parceling. The name is a nullable string
 * written directly, while the type is written as a flag plus the enum's name.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class NextStepPaymentMethod(
    val name: String?,
    val type: GorodPaymentMethodType?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NextStepPaymentMethod> = object : Parcelable.Creator<NextStepPaymentMethod> {
            override fun createFromParcel(parcel: Parcel): NextStepPaymentMethod = NextStepPaymentMethod(parcel)

            override fun newArray(size: Int): Array<NextStepPaymentMethod?> = arrayOfNulls(size)
        }
    }

    /**
     * readString already returns null for a string written as null, so only the enum needs a flag.
     * valueOf then rejects any name the enum lacks.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else GorodPaymentMethodType.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
