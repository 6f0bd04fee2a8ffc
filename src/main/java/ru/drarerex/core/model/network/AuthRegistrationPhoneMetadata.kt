/*
 * Groups nullable title, subtitle, phone, button label and agreement list.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationPhoneMetadata(
    val title: String?,
    val subtitle: String?,
    val phone: String?,
    val btnLabel: String?,
    val agreements: List<AuthAgreement>?
)
