/*
 * Order summary from the network; id is required, while items, countdown, footer and the details
 * flag may be null.
 */
package ru.drarerex.core.model.network

data class ShopOrder(
    val id: Long,
    val name: String?,
    val body: String?,
    val image: String?,
    val items: List<ShopOrderItem>?,
    val countdown: ShopCountDownTimer?,
    val productType: ProductType?,
    val hasDetails: Boolean?,
    val footer: List<ShopOrderFooter>?,
)
