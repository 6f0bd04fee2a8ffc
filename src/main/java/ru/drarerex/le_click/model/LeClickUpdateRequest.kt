/*
 * Bundles the update reason with filters, query, last element id and search id.
 */
package ru.drarerex.le_click.model

data class LeClickUpdateRequest(
        val reason: LeClickUpdateReason,
        val filters: String?,
        val query: String,
        val lastElementId: Long?,
        val searchId: Long?
)
