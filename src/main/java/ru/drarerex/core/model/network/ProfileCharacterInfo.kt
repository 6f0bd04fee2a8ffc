/*
 * Pairs an avatar character with its background, and both are required.
 */
package ru.drarerex.core.model.network

data class ProfileCharacterInfo(
    val character: AvatarCharacter,
    val background: AvatarBackground,
)
