/*
 * Carries a modal's title, body, optional list of write-method items and button label, parcelled
 * in that order. The list uses the same flag, count, elements layout as TroikaReplenishMethods.
 * TroikaReplenishWriteMethodItem's own writeToParcel and CREATOR handle each element.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaReplenishModal(
    val title: String?,
    val body: String?,
    val methods: List<TroikaReplenishWriteMethodItem>?,
    val btnLabel: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TroikaReplenishModal> {
            override fun createFromParcel(parcel: Parcel): TroikaReplenishModal {
                return TroikaReplenishModal(
                    title = parcel.readString(),
                    body = parcel.readString(),
                    methods = parcel.readInt()
                        .let { readNullable -> if (readNullable == 0) null else (0 until parcel.readInt()).map { TroikaReplenishWriteMethodItem.CREATOR.createFromParcel(parcel) } },
                    btnLabel = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TroikaReplenishModal?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        if (methods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(methods.size)
            methods.forEach { it.writeToParcel(parcel, flags) }
        }
        // btnLabel comes after the list, so reading it back depends on each element consuming
        // exactly what its writer produced. Any mismatch shifts this read.
        parcel.writeString(btnLabel)
    }
}
