/*
 * Holds a button label paired with a LinkType; either may be absent.
 */
package ru.drarerex.core.model.network

data class GoodsFavouriteAlertButton(
    val label: String?,
    val linkType: LinkType?
)
