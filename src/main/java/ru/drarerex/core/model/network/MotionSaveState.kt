/*
 * Packs a nullable parent Parcelable, two int states and a float progress into an Android Parcel
 * and rebuilds them from it. Writing and reading handle the four fields in one fixed order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class MotionSaveState(
    val superParcel: Parcelable?,
    val startState: Int,
    val endState: Int,
    val progress: Float
) : Parcelable {

    /**
     * The parent goes first through writeParcelable, which records its type so the reader can
     * recreate it; a null parent is accepted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(superParcel, flags)
        dest.writeInt(startState)
        dest.writeInt(endState)
        dest.writeFloat(progress)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MotionSaveState> {

        override fun createFromParcel(parcel: Parcel): MotionSaveState {
            // Reads must mirror the write order exactly, because a Parcel holds no field names;
            // the parent is loaded with this class's class loader.
            return MotionSaveState(
                parcel.readParcelable(MotionSaveState::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<MotionSaveState?> = arrayOfNulls(size)
    }
}
