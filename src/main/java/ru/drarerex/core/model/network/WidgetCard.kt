/*
 * Card data: numeric id, title, balance text and a WidgetState.
 */
package ru.drarerex.core.model.network

data class WidgetCard(
    val id: Long?,
    val title: String?,
    val balance: String?,
    val state: WidgetState?
)
