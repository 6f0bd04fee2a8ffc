/*
 * Response model grouping a subscription's texts, actions, status, agreement and coupons; every
 * field is nullable.
 */
package ru.drarerex.core.model.network

data class Subscription(
    val title: String?,
    val name: String?,
    val actions: SubscriptionActions?,
    val status: SubscriptionStatus?,
    val message: String?,
    val agreement: Agreement?,
    val coupons: SubscriptionCoupon?,
)
