/*
 * Holds nullable text fields and an icon; only icon can be reassigned after construction.
 */
package ru.drarerex.core.model.network

data class TroikaSavedEditMetadata(
    val title: String?,
    val number: String?,
    val name: String?,
    val nameNote: String?,
    var icon: TroikaSavedIcon?,
    val btnLabel: String?
)
