/*
 * Carries a search query string together with an optional element id.
 */
package ru.drarerex.goods.model

data class GoodsSearchParams(val query: String, val elementId: Long?)
