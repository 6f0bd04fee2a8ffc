/*
 * Groups an optional title with an optional list of icons.
 */
package ru.drarerex.core.model.network

data class TroikaSavedIcons(
    val title: String?,
    val elements: List<TroikaSavedIcon>?
)
