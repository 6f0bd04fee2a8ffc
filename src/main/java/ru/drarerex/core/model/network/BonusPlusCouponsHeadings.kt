/*
 * A title shown over a list of CouponsHeading entries.
 */
package ru.drarerex.core.model.network

data class BonusPlusCouponsHeadings(
    val title: String,
    val elements: List<CouponsHeading>
)
