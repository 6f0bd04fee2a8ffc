/*
 * Parcels a single nullable rules string. It is a plain class rather than a data class, so equals
 * and hashCode compare identity, not the rules value.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

class DealFiles(
    val rules: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rules)
    }

    companion object CREATOR : Parcelable.Creator<DealFiles> {
        override fun createFromParcel(parcel: Parcel): DealFiles {
            return DealFiles(rules = parcel.readString())
        }

        override fun newArray(size: Int): Array<DealFiles?> {
            return arrayOfNulls(size)
        }
    }
}
