/*
 * Describes one analytics event as an action and a category, plus an optional label and value. It
 * is made Parcelable by hand by writing four strings and reading them back in the same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class AnalyticEvent(
    val action: String,
    val category: String,
    val label: String? = null,
    val value: String? = null
) : Parcelable {
    /**
     * Takes a numeric value and stores it as its decimal string, so 42L becomes "42"; a null value
     * stays null.
     */
    constructor(action: String, category: String, label: String? = null, value: Long?) :
            this(action, category, label, value?.toString())

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnalyticEvent> {
            // Action and category are asserted with !!, so a parcel whose first two strings are
            // null throws a NullPointerException.
            override fun createFromParcel(parcel: Parcel): AnalyticEvent {
                return AnalyticEvent(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AnalyticEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(category)
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
