/*
 * Declares image non-null, while name and model may be null.
 */
package ru.drarerex.core.model.network

data class AvatarCharacter(
    val name: String?,
    val image: String,
    val model: String?
)
