/*
 * Bundles all fields of one poll question screen, nested choice, gradient and button objects
 * included, into a single Parcel. writeToParcel appends each field in turn and hands nested
 * objects to their own writeToParcel. CREATOR.createFromParcel reads them back in exactly the same
 * sequence, using each nested type's CREATOR. Because of that, both methods must change together
 * or every later field is misread.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PollQuestionScreen(
    val id: Long,
    val textColor: String,
    val viewType: List<String>,
    val name: String,
    val multipleChoices: PollQuestionMultiChoice,
    val otherAnswer: PollQuestionOtherAnswer,
    val choices: List<PollQuestionChoice>,
    val gradient: PollGradient,
    val body: String,
    val button: PollButton,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(textColor)
        parcel.writeStringList(viewType)
        parcel.writeString(name)
        multipleChoices.writeToParcel(parcel, flags)
        otherAnswer.writeToParcel(parcel, flags)

        // The count goes first so the reader knows how many choices follow; for example, two
        // choices write 2, then two id and name pairs.
        parcel.writeInt(choices.size)
        choices.forEach {
            it.writeToParcel(parcel, flags)
        }

        gradient.writeToParcel(parcel, flags)
        parcel.writeString(body)
        button.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollQuestionScreen> {
        /**
         * No Parcel constructor exists here, and a null string or string list read back makes the
         * matching !! throw.
         */
        override fun createFromParcel(parcel: Parcel): PollQuestionScreen {
            return PollQuestionScreen(
                id = parcel.readLong(),
                textColor = parcel.readString()!!,
                viewType = parcel.createStringArrayList()!!,
                name = parcel.readString()!!,
                multipleChoices = PollQuestionMultiChoice.CREATOR.createFromParcel(parcel),
                otherAnswer = PollQuestionOtherAnswer.CREATOR.createFromParcel(parcel),
                choices = List(parcel.readInt()) { PollQuestionChoice.CREATOR.createFromParcel(parcel) },
                gradient = PollGradient.CREATOR.createFromParcel(parcel),
                body = parcel.readString()!!,
                button = PollButton.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PollQuestionScreen?> = arrayOfNulls(size)
    }

}
