/*
 * Full order details from the network, with every field nullable; price and roubles are integers
 * here, while bonuses is typed as a string rather than a number.
 */
package ru.drarerex.core.model.network

data class ShopOrderDetails(
    val name: String?,
    val subtitle: String?,
    val statusName: String?,
    val images: OrderImages?,
    val fields: List<OrderField>?,
    val coupon: OrderCoupon?,
    val countdown: ShopCountDownTimer?,
    val price: Int?,
    val roubles: Int?,
    val phone: String?,
    val orderNumber: String?,
    val note: String?,
    val purchasedAt: String?,
    val total: ShopOrderTotal?,
    val bonuses: String?,
    val items: List<ShopOrderDetailsItem>?,
)
