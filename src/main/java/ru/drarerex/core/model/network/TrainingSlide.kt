/*
 * Describes one training slide (texts, colours, gradient, images, view types and an optional link
 * button) and writes it to a Parcel field by field. Nested objects write themselves, and Creator
 * rebuilds them through each type's CREATOR in the same order. Any reordering or new field must
 * therefore change both methods together.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TrainingSlide(
    val id: Long?,
    val name: String?,
    val body: String?,
    val bodyColor: String?,
    val nameColor: String?,
    val gradient: TrainingSlideGradient?,
    val nextBtnColor: String?,
    val nextBtnLabel: String?,
    val images: TrainingSlideImageBase,
    val viewType: List<String>,
    val linkBtn: TrainingLinkButton?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nullable id is written as a 0/1 flag, followed by the long only when present; for
        // example, id 7 becomes 1 then 7, and a null id becomes a single 0.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(name)
        dest.writeString(body)
        dest.writeString(bodyColor)
        dest.writeString(nameColor)
        if (gradient == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gradient.writeToParcel(dest, flags)
        }
        dest.writeString(nextBtnColor)
        dest.writeString(nextBtnLabel)
        // images is non-null, so it is written with no flag and read back directly.
        images.writeToParcel(dest, flags)
        // An empty list round-trips as empty, and the reader's !! relies on this never writing
        // null.
        dest.writeStringList(viewType)
        if (linkBtn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            linkBtn.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<TrainingSlide> {
        override fun createFromParcel(parcel: Parcel): TrainingSlide {
            // Arguments are read positionally in exactly the write order; each include flag of 0
            // yields null and skips reading that object.
            return TrainingSlide(
                parcel.readInt().let { include ->
                   if (include == 0) {

                       null
                   } else {

                       parcel.readLong()
                   }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { include ->
                   if (include == 0) {

                       null
                   } else {

                       TrainingSlideGradient.CREATOR.createFromParcel(parcel)
                   }
                },
                parcel.readString(),
                parcel.readString(),
                TrainingSlideImageBase.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                parcel.readInt().let { include ->
                   if (include == 0) {

                       null
                   } else {

                       TrainingLinkButton.CREATOR.createFromParcel(parcel)
                   }
                },
            )
        }

        override fun newArray(size: Int): Array<TrainingSlide?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingSlide> = Creator()
    }
}
