/*
 * Wraps a titled list of payment methods for parceling. The list is written as a presence flag,
 * then its size, then each element's fields back to back through the element's own writeToParcel.
 * The constructor reads back exactly that many elements with the element CREATOR.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class NextStepPaymentMethods(
    val title: String?,
    val methods: List<NextStepPaymentMethod>?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NextStepPaymentMethods> = object : Parcelable.Creator<NextStepPaymentMethods> {
            override fun createFromParcel(parcel: Parcel): NextStepPaymentMethods = NextStepPaymentMethods(parcel)

            override fun newArray(size: Int): Array<NextStepPaymentMethods?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<NextStepPaymentMethod>(size).apply {
                repeat(size) { add(NextStepPaymentMethod.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (methods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(methods.size)
            // Elements carry no flag of their own because the list type holds only non-null items.
            methods.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
