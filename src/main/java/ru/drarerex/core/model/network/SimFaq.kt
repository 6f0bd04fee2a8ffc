/*
 * Groups an FAQ entry's name and body with optional name and value rows.
 */
package ru.drarerex.core.model.network

data class SimFaq(
    val name: String?,
    val body: String?,
    val rows: List<SimFaqRow>?,
)
