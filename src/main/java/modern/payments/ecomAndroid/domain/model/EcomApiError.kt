/*
 * An API error that implements Parcelable by hand so it can be passed inside Android Parcels or
 * Bundles.
 */
package modern.payments.ecomAndroid.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EcomApiError(
        val httpCode: String,
        val errorCode: String,
        val description: String?,
        val info: String?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The four strings are written in the same order that createFromParcel reads them, and that
   * order must stay aligned.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      with(parcel) {
        writeString(httpCode)
        writeString(errorCode)
        writeString(description)
        writeString(info)
      }
    }
  }

  class Creator : Parcelable.Creator<EcomApiError> {
    /**
     * A null read for httpCode or errorCode becomes the text "null", because toString is called on
     * the nullable result.
     */
    override fun createFromParcel(parcel: Parcel): EcomApiError = EcomApiError(
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun newArray(size: Int): Array<EcomApiError?> =
            arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EcomApiError> = Creator()
  }
}
