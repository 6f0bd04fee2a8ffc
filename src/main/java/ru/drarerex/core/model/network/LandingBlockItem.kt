/*
 * A single landing entry of icon, name and body text, any of which may be null.
 */
package ru.drarerex.core.model.network

data class LandingBlockItem(
    val icon: String?,
    val name: String?,
    val body: String?
)
