/*
 * Wraps a nullable list of headings, so callers must handle both null and empty.
 */
package ru.drarerex.core.model.network

data class CouponsHeadings(
    val elements: List<CouponsHeading>?,
)
