/*
 * Data for a free-text answer, where value and maxLength are vars that can change after
 * construction.
 */
package ru.drarerex.core.model.network

data class PollOtherAnswer(
    val name: String?,
    var value: String?,
    val allowed: Boolean?,
    var maxLength: Int?,
)
