/*
 * Button model that writes itself to an Android Parcel by hand and is rebuilt by reading fields in
 * the same order: the label, then a presence flag and value for primary, then a presence flag and
 * the nested link.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class FeedBackButtons(
    val label: String?,
    val primary: Boolean?,
    val link: Link?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<Link>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if (primary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (primary) 1 else 0)
        }
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedBackButtons> = object : Parcelable.Creator<FeedBackButtons> {
            override fun createFromParcel(parcel: Parcel): FeedBackButtons {
                return FeedBackButtons(parcel)
            }

            override fun newArray(size: Int): Array<FeedBackButtons?> {
                return arrayOfNulls(size)
            }
        }
    }
}
