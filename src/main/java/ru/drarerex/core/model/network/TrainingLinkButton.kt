/*
 * Carries a button's colour, label and optional Link, and copies them through an Android Parcel by
 * hand. writeToParcel and Creator.createFromParcel must keep the same field order: two strings,
 * then an int flag, then Link's own data only when the flag is 1.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class TrainingLinkButton(
    val color: String?,
    val label: String?,
    val link: Link?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeString(label)
        // The flag lets a null Link survive the trip: 0 means nothing follows, 1 means Link's data
        // follows.
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<TrainingLinkButton> {
        override fun createFromParcel(parcel: Parcel): TrainingLinkButton {
            return TrainingLinkButton(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { include ->
                   if (include == 0) {

                       null
                   } else {

                       // parcelableCreator looks up Link's CREATOR, which must read exactly what
                       // link.writeToParcel wrote.
                       parcelableCreator<Link>().createFromParcel(parcel)
                   }
                },
            )
        }

        override fun newArray(size: Int): Array<TrainingLinkButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingLinkButton> = Creator()
    }
}
