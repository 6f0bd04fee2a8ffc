/*
 * Gives button text and a label, with a flag telling whether the button is disabled.
 */
package ru.drarerex.core.model.network

data class FavouriteStationButton(
    val title: String,
    val label: String,
    val disabled: Boolean,
)
