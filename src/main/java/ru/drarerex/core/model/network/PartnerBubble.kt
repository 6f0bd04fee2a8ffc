/*
 * Holds one partner bubble, a label with an optional type, link and anchor, and writes it to an
 * Android Parcel by hand. Each nullable field except the label is preceded by an int presence
 * flag, and createFromParcel reads everything back in the same order.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class PartnerBubble(
    val label: String?,
    val type: PartnerBubbleType?,
    val link: Link?,
    val anchor: PartnerBubbleAnchor?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // A 0 marks null, while 1 is followed by the constant's name, so renaming an enum constant
        // stops older parcels from reading back.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        }
        if (anchor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(anchor.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<PartnerBubble> {
        /**
         * This must read fields in exactly the order writeToParcel wrote them; a bubble with only
         * a label reads as the string, then 0, 0, 0. valueOf throws on an unknown name.
         */
        override fun createFromParcel(parcel: Parcel) = PartnerBubble(
            parcel.readString(),
            if (parcel.readInt() == 0) null else PartnerBubbleType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcelableCreator<Link>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PartnerBubbleAnchor.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<PartnerBubble>(size)
    }
}
