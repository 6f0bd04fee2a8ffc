/*
 * Feedback screen content with a title, a subtitle and an optional button list, written to a
 * Parcel field by field in a fixed order that the parcel constructor reads back in the same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class FeedBackInformation(
        val title: String?,
        val subtitle: String?,
        val buttons: List<FeedBackButtons>?
) : Parcelable {
  constructor(parcel: Parcel) : this(
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else ArrayList<FeedBackButtons>().apply {
            // The count is read once, when the range is built and before any button is parsed.
            for (i in 0 until parcel.readInt()) {
              add(FeedBackButtons.CREATOR.createFromParcel(parcel))
            }
          }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(subtitle)
    if (buttons == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(buttons.size)
      buttons.forEach { it.writeToParcel(parcel, flags) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FeedBackInformation> = object : Parcelable.Creator<FeedBackInformation> {
      override fun createFromParcel(parcel: Parcel): FeedBackInformation {
        return FeedBackInformation(parcel)
      }

      override fun newArray(size: Int): Array<FeedBackInformation?> {
        return arrayOfNulls(size)
      }
    }
  }
}
