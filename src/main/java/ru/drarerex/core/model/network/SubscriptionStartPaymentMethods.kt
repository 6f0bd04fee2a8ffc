/*
 * Holds a title, body, button label and an optional list of payment methods, and moves them
 * through a Parcel. The writer and CREATOR agree on the order: three strings, a presence flag,
 * then a count and one SubscriptionPaymentMethod record each, but only when the flag is 1.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionStartPaymentMethods(
    val title: String?,
    val body: String?,
    val btnLabel: String?,
    var methods: List<SubscriptionPaymentMethod>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(body)
            writeString(btnLabel)
            // A null list is written as the single int 0 and the method ends there, so nothing
            // follows. The reader then leaves methods null.
            if (methods == null) {
                writeInt(0)
                return
            } else {
                writeInt(1)
                writeInt(methods!!.size)
            }
            methods?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionStartPaymentMethods> {
            override fun createFromParcel(source: Parcel): SubscriptionStartPaymentMethods {
                val title = source.readString()
                val body = source.readString()
                val btnLabel = source.readString()
                var methods: MutableList<SubscriptionPaymentMethod>? = null
                // Any non-zero flag means a count and that many records follow. An empty list,
                // written as 1 then 0, comes back as an empty list, not null.
                if (source.readInt() != 0) {
                    methods = mutableListOf()
                    val size = source.readInt()
                    repeat(size) {
                        methods.add(SubscriptionPaymentMethod.CREATOR.createFromParcel(source))
                    }
                }
                return SubscriptionStartPaymentMethods(title, body, btnLabel, methods)
            }

            override fun newArray(size: Int): Array<SubscriptionStartPaymentMethods?> = arrayOfNulls(size)
        }

    }
}
