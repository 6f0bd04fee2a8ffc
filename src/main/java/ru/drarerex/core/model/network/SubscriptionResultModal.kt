/*
 * Carries a title, body and button list through a Parcel with hand-written code. writeToParcel and
 * CREATOR must keep the same order: two strings, a button count, then one record per button in the
 * format SubscriptionButton writes and reads.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionResultModal(
    val title: String?,
    val body: String?,
    val buttons: List<SubscriptionButton>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(body)
        // The count tells the reader how many button records follow. For example, 2 buttons give
        // the int 2 and then two records. The list has no null marker because it is non-nullable.
        writeInt(buttons.size)
        buttons.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionResultModal> {
            override fun createFromParcel(source: Parcel): SubscriptionResultModal {
                val title = source.readString()
                val body = source.readString()
                val buttonsCount = source.readInt()
                val buttons = mutableListOf<SubscriptionButton>()
                repeat(buttonsCount) {
                    buttons.add(SubscriptionButton.CREATOR.createFromParcel(source))
                }
                return SubscriptionResultModal(title, body, buttons)
            }

            override fun newArray(size: Int): Array<SubscriptionResultModal?> = arrayOfNulls(size)
        }
    }

}
