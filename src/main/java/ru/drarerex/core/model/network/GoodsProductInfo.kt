/*
 * Writes two optional lists of name/value fields, short and full, to a Parcel and restores them.
 * Each list is written as a presence flag, then its size, then each element through
 * GoodsProductInfoField.writeToParcel. The creator reverses this for short first and then full, in
 * the same order the writer used.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsProductInfo(
    val short: List<GoodsProductInfoField>?,
    val full: List<GoodsProductInfoField>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes just 0, while an empty list writes 1 and then size 0, so the reader
        // restores null and empty as distinct values.
        if (this.short == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val _list: List<GoodsProductInfoField> = this.short
            dest.writeInt(_list.size)
            for (_item in _list) {
                _item.writeToParcel(dest, flags)
            }
        }
        if (this.full == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val _list: List<GoodsProductInfoField> = this.full
            dest.writeInt(_list.size)
            for (_item in _list) {
                _item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GoodsProductInfo> {
        override fun createFromParcel(parcel: Parcel): GoodsProductInfo {
            var _short: MutableList<GoodsProductInfoField>? = null
            if (parcel.readInt() != 0) {
                val _shortSize = parcel.readInt()
                _short = mutableListOf()
                // Reads exactly the stored count of elements, appending them in written order so
                // list order survives the round trip; a stored size of 0 yields an empty, non-null
                // list.
                repeat(_shortSize) {
                    _short.add(
                        GoodsProductInfoField.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            }
            var _full: MutableList<GoodsProductInfoField>? = null
            // The full list's flag sits directly after the last short element, mirroring the order
            // in writeToParcel.
            if (parcel.readInt() != 0) {
                val _fullSize = parcel.readInt()
                _full = mutableListOf()
                repeat(_fullSize) { _full.add(GoodsProductInfoField.CREATOR.createFromParcel(parcel)) }
            }
            return GoodsProductInfo(
                _short,
                _full,
            )
        }

        override fun newArray(size: Int): Array<GoodsProductInfo?> {
            return arrayOfNulls(size)
        }
    }
}
