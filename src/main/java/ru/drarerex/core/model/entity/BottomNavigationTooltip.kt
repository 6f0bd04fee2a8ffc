/*
 * Tooltip at a tab position, with optional body text and icon.
 */
package ru.drarerex.core.model.entity

data class BottomNavigationTooltip(
    val position: Int,
    val body: String?,
    val icon: String?
)
