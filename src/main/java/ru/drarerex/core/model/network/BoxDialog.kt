/*
 * Carries a multi-choice dialog between Android components as a hand-written Parcelable: its
 * texts, its choice limits, an other-answer option and its choices. writeToParcel writes the
 * fields in a fixed order, and the Creator reads them back in exactly that order. Adding, removing
 * or reordering a field must therefore change both methods together, or every later read goes
 * wrong. otherAnswer is always written in full, while choices is preceded by a presence flag and
 * then a count.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

class BoxDialog(
    val minChoicesCount: Int,
    val subtitle: String?,
    val maxChoicesCount: Int,
    val title: String?,
    val btnLabel: String?,
    val otherAnswer: OtherAnswer,
    val choices: List<Choice>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minChoicesCount)
        parcel.writeString(subtitle)
        parcel.writeInt(maxChoicesCount)
        parcel.writeString(title)
        parcel.writeString(btnLabel)
        // OtherAnswer writes its own fields inline with no null marker, so OtherAnswer.CREATOR
        // must read back exactly what it writes.
        otherAnswer.writeToParcel(parcel, flags)
        parcel.apply {
            // A leading 0/1 flag marks whether the choices list is present
            if (choices == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For two choices the parcel holds 1, then 2, then each choice's own fields.
                writeInt(choices.size)
                choices.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    class Creator : Parcelable.Creator<BoxDialog> {

        override fun createFromParcel(parcel: Parcel): BoxDialog {
            val minChoicesCount = parcel.readInt()
            val subtitle = parcel.readString()
            val maxChoicesCount = parcel.readInt()
            val title = parcel.readString()
            val btnLabel = parcel.readString()
            val otherAnswer = OtherAnswer.CREATOR.createFromParcel(parcel)
            val choices = parcel.run {
                // A 0 flag restores null rather than an empty list, so null and empty stay
                // distinct after a round trip.
                if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    List(size) {
                        // Each element is read with Choice's creator, matching the per-element
                        // writeToParcel calls above.
                        parcelableCreator<Choice>().createFromParcel(parcel)
                    }
                }
            }
            return BoxDialog(
                minChoicesCount,
                subtitle,
                maxChoicesCount,
                title,
                btnLabel,
                otherAnswer,
                choices
            )
        }

        override fun newArray(size: Int): Array<BoxDialog?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BoxDialog> = Creator()
    }
}
