// Stands in for the SberPay SDK (npi.spay), which is not served here: only the members the code calls.
package npi.spay

import android.os.Parcel
import android.os.Parcelable

class EmptyParcelable : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
