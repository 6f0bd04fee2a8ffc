/*
 * Describes a badge by image, text, text color and background color, all nullable.
 */
package ru.drarerex.core.model.network

data class StoriesBadge(
    val image: String?,
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?,
)
