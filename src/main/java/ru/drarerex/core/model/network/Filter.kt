/*
 * Key-value pair, both nullable, that survives Parcel round trips by writing the key and then the
 * value and reading them back in that order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class Filter(val key: String?, val value: String?) : Parcelable {
  constructor(parcel: Parcel) : this(
          parcel.readString(),
          parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Swapping these two writes would silently swap key and value on read, since the constructor
    // reads by position.
    parcel.writeString(key)
    parcel.writeString(value)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
      override fun createFromParcel(parcel: Parcel): Filter {
        return Filter(parcel)
      }

      override fun newArray(size: Int): Array<Filter?> {
        return arrayOfNulls(size)
      }
    }
  }
}
