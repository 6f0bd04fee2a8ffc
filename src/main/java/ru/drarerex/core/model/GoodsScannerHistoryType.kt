/*
 * History entries of this type are either a banner or a product.
 */
package ru.drarerex.core.model

enum class GoodsScannerHistoryType {
    BANNER, PRODUCT
}
