/*
 * Moves a raffle prize record through an Android Parcel and rebuilds it. writeToParcel writes the
 * fields in declaration order, and CREATOR.createFromParcel reads them back in that same order,
 * because position is the only thing linking bytes to fields. Each nullable value that Parcel
 * cannot mark as null by itself gets an int flag first: 0 means absent, 1 means present. The
 * nested images and partner objects are written inline by their own writeToParcel and read back
 * through their CREATORs.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class RafflePrizeFull(
    val id: Long?,
    val name: String?,
    val frontsideFooter: String?,
    val backsideTitle: String?,
    val backsideDescription: List<String>?,
    val backsideBtnLabel: String?,
    val backsideBtnLinkType: RafflePrizeButtonLinkType?,
    val backsideBtnLinkObjectId: Long?,
    val images: RafflePrizeImagesGroup?,
    val partner: PartnerResponse?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For id = 5 this writes int 1 and then long 5; for null it writes only int 0, so the
        // reader sees 0 and skips the long read.
        id.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        // The strings and the string list need no flag, because Parcel records null for them
        // itself.
        parcel.writeString(name)
        parcel.writeString(frontsideFooter)
        parcel.writeString(backsideTitle)
        parcel.writeStringList(backsideDescription)
        parcel.writeString(backsideBtnLabel)
        backsideBtnLinkType.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The enum is sent by its constant name, so valueOf on the reading side throws for
                // a name that is not a current constant.
                parcel.writeString(it.name)
            }
        }
        backsideBtnLinkObjectId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        images.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // This is written inline with no class name, so the reader must call
                // RafflePrizeImagesGroup.CREATOR directly at this same position.
                it.writeToParcel(parcel, flags)
            }
        }
        partner.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RafflePrizeFull> {
            override fun createFromParcel(parcel: Parcel): RafflePrizeFull {
                // Arguments are evaluated left to right, so each read takes the parcel exactly
                // where the matching write stopped; reordering the writes or the parameters
                // without the other shifts every later field.
                return RafflePrizeFull(
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else RafflePrizeButtonLinkType.valueOf(parcel.readString()!!) },
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readInt().let { if (it == 0) null else RafflePrizeImagesGroup.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else PartnerResponse.CREATOR.createFromParcel(parcel) },
                )
            }

            override fun newArray(size: Int): Array<RafflePrizeFull?> {
                return arrayOfNulls(size)
            }
        }
    }
}
