/*
 * Four nullable dialog texts, written to a Parcel as four strings in the order title, subtitle,
 * body, btnLabel and restored in that same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

/**
 * This is a plain class rather than a data class, so it uses identity equality and has no
 * generated copy or toString.
 */
class FinalDialog(val title: String?, val subtitle: String?, val body: String?, val btnLabel: String?) : Parcelable {
  constructor(parcel: Parcel) : this(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
  )

  /**
   * Any field added here must be read at the same position in the parcel constructor.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(subtitle)
    parcel.writeString(body)
    parcel.writeString(btnLabel)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FinalDialog> = object : Parcelable.Creator<FinalDialog> {
      override fun createFromParcel(parcel: Parcel): FinalDialog {
        return FinalDialog(parcel)
      }

      override fun newArray(size: Int): Array<FinalDialog?> {
        return arrayOfNulls(size)
      }
    }
  }
}
