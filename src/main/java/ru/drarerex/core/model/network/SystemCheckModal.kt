/*
 * Holds a title, body, optional SystemCheckIcon and optional list of SystemButtons, and copies
 * them through a Parcel. The layout is two strings, an icon flag followed by the enum name, then a
 * button flag with a count and one SystemButtons record per entry. createFromParcel reads in
 * exactly this order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SystemCheckModal(
    val title: String?,
    val body: String?,
    val icon: SystemCheckIcon?,
    val buttons: List<SystemButtons>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(body)
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The icon is stored by its constant name, not its Gson name, so reading rebuilds
                // it with valueOf. A name with no matching constant makes valueOf throw
                // IllegalArgumentException.
                writeString(icon.name)
            }
            if (buttons == null) {
                writeInt(0)
                // The buttons come last, so returning here after the 0 flag skips nothing the
                // reader expects.
                return
            } else {
                writeInt(1)
                writeInt(buttons.size)
            }
            buttons.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SystemCheckModal> {
            override fun createFromParcel(source: Parcel): SystemCheckModal {
                val title = source.readString()
                val body = source.readString()
                val icon = if (source.readInt() == 0) {
                    null
                } else {
                    SystemCheckIcon.valueOf(source.readString()!!)
                }
                var buttons: MutableList<SystemButtons>? = null
                if (source.readInt() != 0) {
                    buttons = mutableListOf()
                    val buttonsSize = source.readInt()
                    repeat(buttonsSize) {
                        buttons.add(SystemButtons.CREATOR.createFromParcel(source))
                    }
                }
                return SystemCheckModal(title, body, icon, buttons)
            }

            override fun newArray(size: Int): Array<SystemCheckModal?> = arrayOfNulls(size)
        }

    }
}
