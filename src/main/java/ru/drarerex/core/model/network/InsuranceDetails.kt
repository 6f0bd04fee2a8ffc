/*
 * Bundles insurance content: title, body, header image, input fields, agreement and two button
 * labels; only id is non-null.
 */
package ru.drarerex.core.model.network

data class InsuranceDetails(
    val id: Long,
    val title: String?,
    val body: String?,
    val images: InsuranceImages?,
    val fields: List<InsuranceField>?,
    val agreement: InsuranceAgreement?,
    val btnCancelLabel: String?,
    val btnConfirmLabel: String?
)
