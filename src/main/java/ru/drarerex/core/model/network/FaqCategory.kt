/*
 * Describes one category with a required id and optional name and body strings.
 */
package ru.drarerex.core.model.network

data class FaqCategory(
    val id: Long,
    val name: String?,
    val body: String?,
)
