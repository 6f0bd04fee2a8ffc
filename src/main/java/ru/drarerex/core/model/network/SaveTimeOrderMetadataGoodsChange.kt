/*
 * Parcelable goods-change section made of a description and an optional list of SaveTimeOptions.
 * writeToParcel writes the description, a 0/1 presence flag, then the list size and each option,
 * and CREATOR reads the same fields in the same order. Because of this, any change to the write
 * side must be matched on the read side.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SaveTimeOrderMetadataGoodsChange(
    val description: String?,
    val options: List<SaveTimeOptions>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // A null list is written as flag 0 alone and reads back as null. An empty list writes flag
        // 1 and size 0, so it reads back empty.
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            for (saveTimeOption in options) {
                saveTimeOption.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveTimeOrderMetadataGoodsChange> {
            override fun createFromParcel(parcel: Parcel): SaveTimeOrderMetadataGoodsChange {
                val description = parcel.readString()
                var options: MutableList<SaveTimeOptions>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    options = ArrayList(size)
                    repeat(size) {
                        // Each element is rebuilt by SaveTimeOptions.CREATOR, which has to read
                        // exactly what saveTimeOption.writeToParcel wrote.
                        options.add(SaveTimeOptions.CREATOR.createFromParcel(parcel))
                    }
                }

                return SaveTimeOrderMetadataGoodsChange(description, options)
            }

            override fun newArray(size: Int): Array<SaveTimeOrderMetadataGoodsChange?> {
                return arrayOfNulls(size)
            }
        }
    }
}
