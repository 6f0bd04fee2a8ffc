/*
 * Holds a button's label, optional primary flag and optional Link, and writes them to an Android
 * Parcel in the order label, primary, link, which createFromParcel reads back.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MonetaButtons(
    val label: String?,
    val primary: Boolean?,
    val link: Link?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MonetaButtons> {
        override fun createFromParcel(parcel: Parcel): MonetaButtons {
            return MonetaButtons(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<Link>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MonetaButtons?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // The nullable Boolean takes two ints, a presence flag and then 1 or 0; false writes 1, 0
        // and null writes just 0.
        if (primary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (primary) 1 else 0)
        }
        if (link == null) {
            parcel.writeInt(0)
        } else {
            // After the 1 flag Link writes itself, and the reader decodes it with
            // parcelableCreator, so Link's writing and reading must agree.
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
    }
}
