/*
 * Pairs two required strings, a preview image and a fullsize image.
 */
package ru.drarerex.core.model.network

data class AvatarImage(
    val preview: String,
    val fullsize: String
)
