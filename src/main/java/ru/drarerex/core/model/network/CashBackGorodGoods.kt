/*
 * Goods section with an enabled flag and its item list, both nullable.
 */
package ru.drarerex.core.model.network

data class CashBackGorodGoods(
    val enabled: Boolean?,
    val items: List<CashBackGorodGoodsItem>?,
)
