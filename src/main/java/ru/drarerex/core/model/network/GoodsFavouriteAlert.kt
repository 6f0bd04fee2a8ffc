/*
 * Holds alert content: an optional title and one optional action button.
 */
package ru.drarerex.core.model.network

data class GoodsFavouriteAlert(
    val title: String?,
    val button: GoodsFavouriteAlertButton?
)
