/*
 * Describes one menu entry: an icon string, a name, a target Link and a tooltip, each nullable.
 */
package ru.drarerex.core.model.network

data class SimMainMenu(
    val icon: String?,
    val name: String?,
    val link: Link?,
    val tooltip: SimTooltip?,
)
