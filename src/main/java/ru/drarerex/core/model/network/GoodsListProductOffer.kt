/*
 * Holds an offer label and type, kept Parcelable because GoodsListProduct embeds it and @Parcelize
 * needs its properties parcelable.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsListProductOffer(
        val label: String?,
        val type: GoodsListProductOfferType?
) : Parcelable
