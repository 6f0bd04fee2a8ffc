/*
 * Wraps a token string and optional nested metadata for passing through an Android Parcel, handing
 * the metadata's bytes to its own writeToParcel and CREATOR.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsScanner(
    val token: String?,
    val metadata: GoodsScannerMetadata?
) : Parcelable {

    /**
     * The token is read first to match the write order; a 0 flag means metadata was null and
     * nothing more was written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            GoodsScannerMetadata.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)

        // A flag of 1 tells the reader that the nested metadata's bytes follow.
        metadata?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodsScanner> {

            override fun createFromParcel(parcel: Parcel): GoodsScanner {
                return GoodsScanner(parcel)
            }

            override fun newArray(size: Int): Array<GoodsScanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
