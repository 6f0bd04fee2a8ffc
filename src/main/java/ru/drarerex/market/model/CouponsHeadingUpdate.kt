/*
 * One batch of dashboard rows, with hasMore, a total and an optional category.
 */
package ru.drarerex.market.model

import ru.drarerex.core.model.network.CategoryResponse

data class CouponsHeadingUpdate(
    val items: List<CouponsDashboardItem>,
    val hasMore: Boolean,
    val total: Int,
    val category: CategoryResponse?,
)
