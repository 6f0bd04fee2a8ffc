/*
 * Product conditions payload: optional groups, user profile, title, name and payment-methods flag.
 */
package ru.drarerex.core.model.network

data class ProductConditions(
    val groups: List<ProductConditionGroup>?,
    val user: UserProfile?,
    val title: String?,
    val name: String?,
    val multiplePaymentsMethods: Boolean?,
)
