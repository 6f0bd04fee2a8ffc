package ru.drarerex.core.model.network

/**
 * Only id is non-null. isChecked is mutable and part of equals/hashCode, so changing it breaks
 * HashSet lookups.
 */
data class TroikaSavedCard(
    val id: Long,
    val number: String?,
    val name: String?,
    val iconColor: String?,
    val note: String?,
    var isChecked: Boolean?
)
