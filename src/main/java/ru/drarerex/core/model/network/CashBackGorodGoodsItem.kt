/*
 * A single goods entry that holds only an icon and a name.
 */
package ru.drarerex.core.model.network

data class CashBackGorodGoodsItem(
    val icon: String?,
    val name: String?,
)
