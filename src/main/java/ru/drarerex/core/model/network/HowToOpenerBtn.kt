/*
 * Models a button that opens a how-to, with a label, an optional kind and an optional `Link`
 * target, and parcels it by hand. A nullable string field is written directly, and the enum and
 * the `Link` each get a 0/1 presence flag. The constructor mirrors this order, and `HowTo` reads a
 * button through `CREATOR` only when its own flag is 1.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class HowToOpenerBtn(
    val label: String?,
    val type: HowToOpenerBtnType?,
    val link: Link?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.let {
            if (it.readInt() == 0) {
                null
            } else {
                // A flag of 1 guarantees a name string follows, which is why the `!!` is expected
                // to hold.
                HowToOpenerBtnType.valueOf(parcel.readString()!!)
            }
        },
        parcel.let {
            if (it.readInt() == 0) {
                null
            } else {
                // `parcelableCreator` finds `Link`'s generated `CREATOR`, so this read depends on
                // the layout that `link.writeToParcel` produced.
                parcelableCreator<Link>().createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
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
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HowToOpenerBtn> {
            override fun createFromParcel(parcel: Parcel): HowToOpenerBtn {
                return HowToOpenerBtn(parcel)
            }

            override fun newArray(size: Int): Array<HowToOpenerBtn?> {
                return arrayOfNulls(size)
            }
        }
    }
}
