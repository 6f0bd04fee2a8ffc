/*
 * Parcelable story model whose writeToParcel and CREATOR mirror each other: fields are written and
 * read in one fixed order, and the nullable id, completed and style each get an int flag first, 0
 * meaning null and 1 meaning a value follows.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class HomeStory(

    val id: Long?,

    val type: LinkType,

    val name: String?,

    val textColor: String?,

    val completed: Boolean?,

    val style: TrainingStyle?,

    val image: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HomeStory> = object : Parcelable.Creator<HomeStory> {
            // Reads fields in exactly the order writeToParcel writes them; changing the order on
            // one side shifts every later read.
            override fun createFromParcel(parcel: Parcel) =
                HomeStory(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    type = LinkType.valueOf(parcel.readString()!!),
                    name = parcel.readString(),
                    textColor = parcel.readString(),
                    completed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    style = if (parcel.readInt() == 0) null else TrainingStyle.valueOf(parcel.readString()!!),
                    image = parcel.readString(),
                )

            override fun newArray(size: Int) = arrayOfNulls<HomeStory?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            // Stored by enum name, so valueOf on read throws if that name is no longer a LinkType
            // constant.
            writeString(type.name)
            writeString(name)
            writeString(textColor)
            if (completed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // False is written as flag 1 then 0, so it reads back as false rather than null.
                writeInt(if (completed) 1 else 0)
            }
            if (style == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(style.name)
            }
            writeString(image)
        }
}
