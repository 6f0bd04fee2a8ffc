/*
 * Groups confirmation texts, image, price and button label; any field may be null.
 */
package ru.drarerex.core.model.network

data class MaximaConfirmation(
    val title: String?,
    val name: String?,
    val image: String?,
    val price: String?,
    val message: String?,
    val btnLabel: String?,
)
