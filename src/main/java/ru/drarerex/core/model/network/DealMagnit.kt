/*
 * Holds the optional sections of a deal payload and copies them through an Android Parcel by hand.
 * For each field, in declaration order, writeToParcel writes an int presence flag (0 for null, 1
 * otherwise) and then, when the field is present, that field's own parcel data. createFromParcel
 * reads the same flags in the same order and passes each present field to its type's creator. Both
 * methods must change together: if one side adds, drops or reorders a field, every later read is
 * misaligned.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class DealMagnit(
    val button: DealMagnitButton?,
    val info: List<DealInfo>?,
    val howTo: DealHowTo?,
    val video: Video?,
    val aboutGoods: DealAboutGoods?,
    val aboutFavourites: DealAboutFavourites?,
    val aboutBonuses: DealAboutBonuses?,
    val aboutDeal: DealAbout?,
    val tradePoints: MagnitTradePoints?
) : Parcelable {

    /**
     * Returning 0 reports no special contents, such as file descriptors, for the whole object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.button == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.button.writeToParcel(dest, flags)
        }
        // A null list writes only the flag 0. A present list writes 1, its size and then each
        // element, so an empty list writes 1 and 0 and reads back as an empty list, not null.
        if (this.info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.info.size)
            for (info in this.info) {
                info.writeToParcel(dest, flags)
            }
        }
        if (this.howTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.howTo.writeToParcel(dest, flags)
        }
        if (this.video == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.video.writeToParcel(dest, flags)
        }
        if (this.aboutGoods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.aboutGoods.writeToParcel(dest, flags)
        }
        if (this.aboutFavourites == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.aboutFavourites.writeToParcel(dest, flags)
        }
        if (this.aboutBonuses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.aboutBonuses.writeToParcel(dest, flags)
        }
        if (this.aboutDeal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.aboutDeal.writeToParcel(dest, flags)
        }
        if (this.tradePoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.tradePoints.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DealMagnit> {
        override fun createFromParcel(parcel: Parcel): DealMagnit {
            val button = if (parcel.readInt() == 0) null else DealMagnitButton.CREATOR.createFromParcel(parcel)
            // The size is read before any element, and List(size) runs the lambda once per index
            // in ascending order, so elements are rebuilt in the order they were written.
            val info = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                DealInfo.CREATOR.createFromParcel(parcel)
            }
            val howTo = if (parcel.readInt() == 0) null else DealHowTo.CREATOR.createFromParcel(parcel)
            val video = if (parcel.readInt() == 0) null else Video.CREATOR.createFromParcel(parcel)
            val aboutGoods = if (parcel.readInt() == 0) null else DealAboutGoods.CREATOR.createFromParcel(parcel)
            val aboutFavourites = if (parcel.readInt() == 0) null else DealAboutFavourites.CREATOR.createFromParcel(parcel)
            val aboutBonuses = if (parcel.readInt() == 0) null else DealAboutBonuses.CREATOR.createFromParcel(parcel)
            val aboutDeal = if (parcel.readInt() == 0) null else DealAbout.CREATOR.createFromParcel(parcel)
            // Unlike the other fields, this one gets its creator through parcelableCreator, which
            // finds the class's CREATOR. It must still read exactly the bytes that
            // MagnitTradePoints.writeToParcel wrote.
            val tradePoints = if (parcel.readInt() == 0) null else parcelableCreator<MagnitTradePoints>().createFromParcel(parcel)
            return DealMagnit(button, info, howTo, video, aboutGoods, aboutFavourites, aboutBonuses, aboutDeal, tradePoints)
        }

        /**
         * Returns a null-filled array of the requested length, as the Creator contract requires.
         */
        override fun newArray(size: Int): Array<DealMagnit?> {
            return arrayOfNulls(size)
        }
    }
}
