package ru.drarerex.bank.model

import productdetail.ProductDetailItem

/**
 * Visible only within this module; pairs a parent item with a list of items.
 */
internal data class ProductDetail(
    val parentItem: ProductDetailItem,
    val items: List<ProductDetailItem>
)
