/*
 * Button data pairing a nullable label with a nullable Link target.
 */
package ru.drarerex.core.model.network

data class PromoCodeButton(
    val label: String?,
    val link: Link?
)
