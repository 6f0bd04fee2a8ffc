/*
 * Groups a Product, its contacts and a Partner; each may be null.
 */
package ru.drarerex.core.model.network

data class ProductDetails(
    val product: Product?,
    val contacts: ProductDetailsContacts?,
    val partner: Partner?,
)
