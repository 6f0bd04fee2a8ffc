package ru.drarerex.core.model.network

/** The kind of a product-conditions step; type is the adapter's view type. */
enum class ProductConditionStepType(val type: Int) {
    TITLE(0),
    GROUP(1),
}
