package ru.drarerex.bank.model

import ru.dorlevan.mbdg.android.finance.dto.ProductDetailItem

/**
 * Pairs a parent item with a list of items.
 */
data class ProductDetail(
    val parentItem: ProductDetailItem,
    val items: List<ProductDetailItem>
)
