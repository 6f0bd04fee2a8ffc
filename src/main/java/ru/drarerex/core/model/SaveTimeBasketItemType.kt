/*
 * Basket rows: available product, unavailable product, or an amount row.
 */
package ru.drarerex.core.model

enum class SaveTimeBasketItemType {
    PRODUCT_AVAILABLE, PRODUCT_NOT_AVAILABLE, AMOUNT
}
