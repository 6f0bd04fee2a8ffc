/*
 * Product record in which every field except id may be null; Parcelable, so it can be passed
 * through Android bundles.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopProduct(
    val id: Long,
    val name: String?,
    val shortName: String?,
    val label: String?,
    val price: ProductPrice?,
    val discount: Int?,
    val images: ProductImages?,
) : Parcelable
