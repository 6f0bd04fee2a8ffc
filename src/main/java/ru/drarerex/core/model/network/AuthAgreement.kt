/*
 * Describes an agreement's name, body, links, required flag and optional default.
 */
package ru.drarerex.core.model.network

data class AuthAgreement(
    val name: String?,
    val body: String?,
    val links: List<AuthAgreementLinks>?,
    val required: Boolean,
    val default: Boolean?,
)
