/*
 * A named tariff detail section with body text and optional rows.
 */
package ru.drarerex.core.model.network

data class TariffDetail(
    val name: String?,
    val body: String?,
    val rows: List<TariffDetailRow>?
)
