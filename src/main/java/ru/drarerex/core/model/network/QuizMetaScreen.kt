/*
 * Describes a quiz screen with an optional body, images, name and next-button label. It parcels
 * them in that order, with a presence flag before the images.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class QuizMetaScreen(
    val body: String?,
    val images: QuizImage?,
    val name: String?,
    val nextBtnLabel: String?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(body)
        if (images == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Writes the QuizImage inline rather than through writeParcelable, so no class name is
            // stored and the reader must call QuizImage.CREATOR directly.
            images.writeToParcel(dest, flags)
        }

        writeString(name)
        writeString(nextBtnLabel)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QuizMetaScreen> = object : Parcelable.Creator<QuizMetaScreen> {
            override fun createFromParcel(source: Parcel): QuizMetaScreen = QuizMetaScreen(source)
            override fun newArray(size: Int): Array<QuizMetaScreen?> = arrayOfNulls(size)
        }
    }
}

private fun QuizMetaScreen(source: Parcel): QuizMetaScreen {
    return QuizMetaScreen(
        source.readString(),
        if (source.readInt() == 0) {
            null
        } else {
            QuizImage.CREATOR.createFromParcel(source)
        },
        source.readString(),
        source.readString()
    )
}
