/*
 * Feedback category with a nullable id and name, packed into a Parcel as a presence flag, then the
 * long id if present, then the name.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class FeedBackItem(var id: Long?, val name: String?) : Parcelable {
  constructor(parcel: Parcel) : this(
          if (parcel.readInt() == 0) null else parcel.readLong(),
          parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (id == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // id is a var, so Kotlin won't smart-cast it after the null check, hence the !! here.
      parcel.writeLong(id!!)
    }
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FeedBackItem> = object : Parcelable.Creator<FeedBackItem> {
      override fun createFromParcel(parcel: Parcel): FeedBackItem {
        return FeedBackItem(parcel)
      }

      override fun newArray(size: Int): Array<FeedBackItem?> {
        return arrayOfNulls(size)
      }
    }
  }
}
