/*
 * Makes an icon's optional id and color Parcelable by hand; createFromParcel reads fields in the
 * order writeToParcel writes them, so both must change together.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaSavedIcon(val id: Long?, val color: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks a null id and a 1 flag comes before the long, since writeLong cannot
        // carry null.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(color)
    }

    class Creator: Parcelable.Creator<TroikaSavedIcon> {

        override fun createFromParcel(source: Parcel): TroikaSavedIcon {
            return TroikaSavedIcon(
                if (source.readInt() == 0) null else source.readLong(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<out TroikaSavedIcon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TroikaSavedIcon> = Creator()
    }
}
