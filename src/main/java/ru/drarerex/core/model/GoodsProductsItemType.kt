/*
 * Item kinds pairing product or banner with a small or large size.
 */
package ru.drarerex.core.model

enum class GoodsProductsItemType {
    PRODUCT_SMALL, PRODUCT_LARGE, BANNER_SMALL, BANNER_LARGE;
}
