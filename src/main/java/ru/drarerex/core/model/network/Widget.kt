/*
 * Card and button pair; updateTime is the only mutable property.
 */
package ru.drarerex.core.model.network

data class Widget(
    val card: WidgetCard?,
    val button: WidgetButton?,
    var updateTime: String?,
)
