/*
 * Describes a product with its images, prices, optional cart entry and extra info, and moves it
 * through a Parcel. writeToParcel and the parcel constructor must agree field by field, with a
 * presence-flag int before each nested Parcelable.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * cartItem and btnLabel are var, so they can be reassigned after creation. As constructor
 * properties of a data class they still take part in equals and hashCode.
 */
data class SaveTimeProduct(
    val id: Long,
    val name: String?,
    val image: String?,
    val images: List<String>?,
    val price: String?,
    val oldPrice: String?,
    val badge: String?,
    val description: String?,
    val packageName: String?,
    var cartItem: SaveTimeCartItem?,
    var btnLabel: String?,
    val information: GoodsProductInfo?
) : Parcelable {
    /**
     * The reads mirror writeToParcel one for one. Swapping any two reads, such as btnLabel and the
     * information flag, would shift every later value. The two nested objects are read through
     * different creators but follow the same 0/1 flag rule.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<SaveTimeCartItem>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) GoodsProductInfo.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeStringList(images)
        parcel.writeString(price)
        parcel.writeString(oldPrice)
        parcel.writeString(badge)
        parcel.writeString(description)
        parcel.writeString(packageName)
        // cartItem is a var, so it cannot be smart-cast after the null check, which is why the
        // call below uses a safe call.
        if (cartItem == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            cartItem?.writeToParcel(parcel, flags)
        }
        parcel.writeString(btnLabel)
        if (information == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            information.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveTimeProduct> {
        override fun createFromParcel(parcel: Parcel): SaveTimeProduct {
            return SaveTimeProduct(parcel)
        }

        override fun newArray(size: Int): Array<SaveTimeProduct?> {
            return arrayOfNulls(size)
        }
    }
}
