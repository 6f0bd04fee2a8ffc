/*
 * Holds an optional button label and the required link it points to.
 */
package ru.drarerex.core.model.network

data class FavouritedPartnersButton(
    val label: String?,
    val link: Link,
)
