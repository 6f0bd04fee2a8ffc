/*
 * Button pairing a nullable label with a nullable WidgetLink target.
 */
package ru.drarerex.core.model.network

data class WidgetButton(
    val label: String?,
    val link: WidgetLink?
)
