/*
 * Gathers product details and nested detail types into one value type in which every field may be
 * null, so callers must handle absence.
 */
package ru.drarerex.core.model.network

data class Product(
    val id: Long?,
    val title: String?,
    val subtitle: String?,
    val name: String?,
    val body: String?,
    val presenceType: ProductPresenceType?,
    val images: ProductDetailsImages?,
    val description: List<ProductDescription>?,
    val price: ProductDetailsPrice?,
    val canBeBought: Boolean?,
    val options: List<ProductOptions>?,
    val message: ProductMessage?,
    val buyBtnLabel: String?,
    val multipleConditions: Boolean?,
    val multiplePaymentMethods: Boolean?,
    val badge: ProductBadge?,
)
