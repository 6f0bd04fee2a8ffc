/*
 * Holds a modal's title, body, icon, button label, one optional button and an optional button
 * list, and writes them to and reads them from an Android Parcel by hand. writeToParcel and
 * createFromParcel must keep the same order: four strings, then a 0/1 flag before the single
 * button, then a flag, a count and each element for the list.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

open class ResultModal(
    val title: String?,
    val body: String?,
    val icon: String?,
    val btnLabel: String?,
    val button: ResultModalButton?,
    val buttons: List<ResultModalButton>?,
) : BaseResponse(), Parcelable {

    companion object CREATOR : Parcelable.Creator<ResultModal> {
        override fun createFromParcel(parcel: Parcel): ResultModal {
            val title = parcel.readString()
            val body = parcel.readString()
            val icon = parcel.readString()
            val btnLabel = parcel.readString()
            // A 0 flag means the writer had a null button; any other value means that button's
            // fields follow at once.
            val button = if (parcel.readInt() == 0) null else ResultModalButton.CREATOR.createFromParcel(parcel)
            val buttons = if (parcel.readInt() == 0) {
                null
            } else {
                // The count comes before the elements, so two buttons are stored as 1, 2, then
                // each button's fields in list order.
                val size = parcel.readInt()
                val list = ArrayList<ResultModalButton>(size)
                repeat(size) {
                    list.add(ResultModalButton.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return ResultModal(title, body, icon, btnLabel, button, buttons)
        }

        override fun newArray(size: Int): Array<ResultModal?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(icon)
        dest.writeString(btnLabel)
        if (button == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            button.writeToParcel(dest, flags)
        }
        // A null list and an empty list differ here: null writes only 0, while empty writes 1 and
        // then a size of 0.
        if (buttons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(buttons.size)
            buttons.forEach { level ->
                level.writeToParcel(dest, flags)
            }
        }
    }
}
