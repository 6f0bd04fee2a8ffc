/*
 * One name/value row within a tariff detail section; both may be null.
 */
package ru.drarerex.core.model.network

data class TariffDetailRow(
    val name: String?,
    val value: String?
)
