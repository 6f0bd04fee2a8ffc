/*
 * Holds a nullable label and a GameLevelButtonStatus, and implements Parcelable by storing the
 * status under its enum name.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GameLevelButton(
    val label: String?,
    val status: GameLevelButtonStatus?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // A 0 or 1 flag comes before the status so that null survives; a present status is written
        // as its name string.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
    }

    class Creator : Parcelable.Creator<GameLevelButton> {

        override fun createFromParcel(source: Parcel): GameLevelButton {
            // The flag is checked before the name is read, and valueOf turns that stored name back
            // into the enum constant.
            return GameLevelButton(
                source.readString(),
                if (source.readInt() == 0) null else GameLevelButtonStatus.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<GameLevelButton?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameLevelButton> = Creator()
    }
}
