/*
 * Holds an optional suspending action behind a Parcelable type; performClick runs it and returns
 * null when no action is set.
 */
package modern.payments.ecomAndroid.util

import android.os.Parcel
import android.os.Parcelable

class TryAgainListener(private val clickAction: (suspend () -> Unit)? = null) : Parcelable {
    suspend fun performClick(): Unit? {
        return clickAction?.invoke()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {

    }

    companion object CREATOR : Parcelable.Creator<TryAgainListener> {
        override fun createFromParcel(parcel: Parcel): TryAgainListener {
            // Nothing is written to the parcel, so an instance rebuilt here never carries an
            // action.
            return TryAgainListener()
        }

        override fun newArray(size: Int): Array<TryAgainListener?> {
            return arrayOfNulls(size)
        }
    }
}
