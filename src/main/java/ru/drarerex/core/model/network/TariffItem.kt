/*
 * One value/unit/note entry listed on a tariff; every field is nullable.
 */
package ru.drarerex.core.model.network

data class TariffItem(
    val value: String?,
    val unit: String?,
    val note: String?
)
