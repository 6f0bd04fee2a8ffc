/*
 * Carries an expiry, an image string and an update timeout, and writes them to and reads them from
 * an Android Parcel in one fixed order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class QrPaymentToken(
    val expire: Long,
    val image: String,
    val updateTimeout: Long,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(expire)
        writeString(image)
        writeLong(updateTimeout)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QrPaymentToken> = object : Parcelable.Creator<QrPaymentToken> {
            override fun createFromParcel(source: Parcel): QrPaymentToken = QrPaymentToken(source)
            override fun newArray(size: Int): Array<QrPaymentToken?> = arrayOfNulls(size)
        }
    }
}

/**
 * Reads the fields in the order writeToParcel wrote them: long, string, long. The !! throws if the
 * string read back is null.
 */
private fun QrPaymentToken(source: Parcel): QrPaymentToken {
    return QrPaymentToken(
        source.readLong(),
        source.readString()!!,
        source.readLong(),
    )
}
