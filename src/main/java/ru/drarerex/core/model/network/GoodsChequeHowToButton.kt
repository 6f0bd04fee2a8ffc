/*
 * A how-to button made of a label and the Link it points to.
 */
package ru.drarerex.core.model.network

data class GoodsChequeHowToButton(
    val label: String?,
    val link: Link?,
)
