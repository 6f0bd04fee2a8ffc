/*
 * Carries one payment method and implements Parcelable, so an instance can be put into an Android
 * Bundle or Intent. The Parcel constructor reads values in exactly the order writeToParcel writes
 * them. Because of that, adding or reordering a field means changing both together.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionPaymentMethod(
    val id: Long?,
    val name: String?,
    var isDefault: Boolean?,
    val isNew: Boolean?,
    val deletable: Boolean?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * Worked example: id = 5, name = "Card", isDefault = null writes 1, 5L, "Card", then a single
     * 0 for isDefault.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        val isDefault = this.isDefault
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        }
        val isNew = this.isNew
        if (isNew == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNew) 1 else 0)
        }
        val deletable = this.deletable
        if (deletable == null) {
            parcel.writeInt(0)
            // The return only skips the present branch, so a null deletable still writes one 0, as
            // the constructor expects.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(if (deletable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR to rebuild instances from a Parcel, so this companion
     * object must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPaymentMethod {
            return SubscriptionPaymentMethod(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
