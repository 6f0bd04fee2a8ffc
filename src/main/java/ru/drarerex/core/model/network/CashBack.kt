/*
 * Combines a cashback title, its item block and the goods section.
 */
package ru.drarerex.core.model.network

data class CashBack(
    val title: String?,
    val block: CashBackBlock?,
    val gorodGoods: CashBackGorodGoods?,
)
