/*
 * Link target pairing an optional type with an optional URL; not Parcelable.
 */
package ru.drarerex.core.model.network

data class GoodsChequeHowToLinkValue(
    val type: GoodsChequeHowToLinkValueType?,
    val url: String?,
)
