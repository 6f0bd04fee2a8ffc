/*
 * Holds a nullable key and value for a dashboard filter and carries them through a Parcel as two
 * strings, key first.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class DashboardFilter(
        val key: String?,
        val value: String?
) : Parcelable {

    /**
     * Must read in the order writeToParcel writes; either string may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardFilter> {
        override fun createFromParcel(parcel: Parcel): DashboardFilter {
            return DashboardFilter(parcel)
        }

        override fun newArray(size: Int): Array<DashboardFilter?> {
            return arrayOfNulls(size)
        }
    }

}
