/*
 * Holds a bank's contact phone, which may be null.
 */
package ru.drarerex.core.model.network

data class BankContacts(
    val phone: String?
)
