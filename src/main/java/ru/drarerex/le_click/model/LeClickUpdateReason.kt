/*
 * Names the cause of a list update: filters, query or paging.
 */
package ru.drarerex.le_click.model

enum class LeClickUpdateReason {
    BY_FILTERS,
    BY_QUERY,
    BY_PAGING,
}
