/*
 * Holds a tooltip's id, icon, body text and Link, all nullable.
 */
package ru.drarerex.core.model.network

data class SimTooltip(
    val id: Long?,
    val icon: String?,
    val body: String?,
    val link: Link?,
)
