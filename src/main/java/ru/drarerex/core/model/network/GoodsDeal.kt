/*
 * Holds one deal's fields, and every field except the numeric id is nullable, including the nested
 * cashback, conditions and rules.
 */
package ru.drarerex.core.model.network

data class GoodsDeal(
    val id: Long,
    val name: String?,
    val endAt: String?,
    val backgroundColor: String?,
    val image: String?,
    val cashback: GoodsDealCashback?,
    val conditions: GoodsDealConditions?,
    val body: String?,
    val rules: GoodsDealRules?,
    val btnLabel: String?,
    val partner: Partner?
)
