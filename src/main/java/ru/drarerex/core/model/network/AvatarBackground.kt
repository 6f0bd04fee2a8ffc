/*
 * Holds a single image string, declared non-null, and nothing else.
 */
package ru.drarerex.core.model.network

data class AvatarBackground(
    val image: String
)
