/*
 * Describes one input field by label, type, name and value, each nullable.
 */
package ru.drarerex.core.model.network

data class InsuranceField(
    val label: String?,
    val type: InsuranceFieldType?,
    val name: String?,
    val value: String?
)
