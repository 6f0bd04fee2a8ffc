/*
 * Holds the current level number and a nullable coin count for the next level.
 */
package ru.drarerex.core.model.network

data class ProfileGame(
    val currentLevelNumber: Int,
    val nextLevelCoins: Int?
)
