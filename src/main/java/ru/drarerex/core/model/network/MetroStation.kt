/*
 * Carries a station's nullable id, name and MetroLines list, and writes them to an Android Parcel
 * by hand; writeToParcel and createFromParcel share one order: id, name, lines.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MetroStation(
    val id: Long?,
    val name: String?,
    val lines: List<MetroLines>?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MetroStation> {
        override fun createFromParcel(parcel: Parcel): MetroStation {
            // Reads in exactly the order writeToParcel wrote; one swapped step would misread every
            // later value.
            return MetroStation(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null else ArrayList<ru.drarerex.core.model.network.MetroLines>().apply {
                    repeat(parcel.readInt()) {
                        add(ru.drarerex.core.model.network.MetroLines.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<MetroStation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 int marks whether id follows, because writeLong has no null form; id 5 writes 1
        // then 5, while null writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)

        if (lines == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader's repeat knows how many MetroLines
            // to decode.
            parcel.writeInt(lines.size)
            for (line in lines) {
                line.writeToParcel(parcel, flags)
            }
        }
    }
}
