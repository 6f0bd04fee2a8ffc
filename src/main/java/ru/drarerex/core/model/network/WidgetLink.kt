/*
 * Wraps a nullable WidgetLinkType and makes it Parcelable by hand. writeToParcel emits an int
 * presence flag, then the constant name when present. CREATOR reads the same sequence back, so
 * both sides must change together.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class WidgetLink(val type: WidgetLinkType?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a missing type, 1 is followed by the enum name
        val nonNullType = type
        if (nonNullType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Kotlin constant name is stored, not its SerializedName value, so renaming a
            // constant makes valueOf throw on any parcel holding the old name.
            parcel.writeString(nonNullType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetLink> = object : Parcelable.Creator<WidgetLink> {
            override fun newArray(size: Int): Array<WidgetLink?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): WidgetLink {
                return WidgetLink(
                    if (parcel.readInt() == 0) null else WidgetLinkType.valueOf(parcel.readString()!!)
                )
            }
        }
    }
}
