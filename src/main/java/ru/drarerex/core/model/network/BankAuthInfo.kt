/*
 * Bundles two URL strings, a number string and a BankAuthInfoModal, and any of them may be null.
 */
package ru.drarerex.core.model.network

data class BankAuthInfo(
    val landingUrl: String?,
    val applicationUrl: String?,
    val number: String?,
    val modal: BankAuthInfoModal?
)
