/*
 * Holds parcelable product card data where only id is required; favourited is a var, so it can be
 * changed in place without copying.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsListProduct(
    val id: Long,
    val name: String?,
    val cashbackValue: String?,
    val specialOffer: GoodsListProductOffer?,
    val image: String?,
    var favourited: Boolean?
) : Parcelable
