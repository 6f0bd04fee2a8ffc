/*
 * Holds an optional title above a non-null list of ProfileMenuDoc entries.
 */
package ru.drarerex.core.model.network

data class ProfileMenuDocs(
    val title: String?,
    val elements: List<ProfileMenuDoc>
)
