/*
 * Carries an optional hint and camera facing, parcelled either on its own or inline inside
 * TroikaPhotoBlock. The facing enum travels as its constant name behind an int presence flag.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaPhotoCamera(
    val hint: String?,
    val facing: CameraFacingType?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // A nonzero flag means a name string follows; valueOf throws if that name matches no
            // CameraFacingType constant.
            when (it) {
                0 -> null
                else -> CameraFacingType.valueOf(parcel.readString()!!)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hint)
        if (facing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(facing.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TroikaPhotoCamera> {
        override fun createFromParcel(parcel: Parcel): TroikaPhotoCamera {
            return TroikaPhotoCamera(parcel)
        }

        override fun newArray(size: Int): Array<TroikaPhotoCamera?> {
            return arrayOfNulls(size)
        }
    }
}
