/*
 * Wraps an optional ResultModal so it can be passed in a Bundle; ResultModal must itself be
 * Parcelable for writeParcelable to accept it.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PackageNextStep(val modal: ResultModal?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(modal, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PackageNextStep> {
            override fun createFromParcel(parcel: Parcel): PackageNextStep {
                // The class loader is needed to rebuild the nested ResultModal; a null written on
                // the way in reads back as null.
                return PackageNextStep(parcel.readParcelable(PackageNextStep::class.java.classLoader))
            }

            override fun newArray(size: Int) = arrayOfNulls<PackageNextStep?>(size)
        }
    }
}
