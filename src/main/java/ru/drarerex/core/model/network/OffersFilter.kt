/*
 * Holds an offer filter group (name, color, nested filters, content types and symname) and passes
 * it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * read and write fields in the same order: name, color, filters, contentType, symname.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class OffersFilter(
    val name: String?,
    val color: String?,
    val filters: List<Filter>?,
    val contentType: List<String>?,
    val symname: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OffersFilter> {
        override fun createFromParcel(parcel: Parcel): OffersFilter {
            return OffersFilter(
                parcel.readString(),
                parcel.readString(),
                parcel.let { source ->
                    if (source.readInt() == 0) return@let null
                    val count = source.readInt()
                    val values = ArrayList<Filter>(count)
                    repeat(count) {
                        // Each element is read with Filter's own creator, matching the per-element
                        // writeToParcel calls in writeToParcel.
                        values.add(Filter.CREATOR.createFromParcel(source))
                    }
                    values
                },
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OffersFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(color)
        if (filters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(filters.size)
            for (filter in filters) {
                filter.writeToParcel(dest, flags)
            }
        }
        // Android writes a null list as length -1, which createStringArrayList turns back into
        // null.
        dest.writeStringList(contentType)
        dest.writeString(symname)
    }

}
