/*
 * Describes a button by label, two colors, a StoriesButtonStyle and a Link, all nullable.
 */
package ru.drarerex.core.model.network

data class StoriesButton(
    val label: String?,
    val color: String?,
    val textColor: String?,
    val style: StoriesButtonStyle?,
    val link: Link?,
)
