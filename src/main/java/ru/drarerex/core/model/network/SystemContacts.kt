package ru.drarerex.core.model.network

/**
 * Every field is nullable, so callers must handle each contact being absent.
 */
data class SystemContacts(
    val phone: String?,
    val email: String?,
    val address: String?,
    /** The bank's own contacts (its support phone), shown on the bank screens. */
    val bank: SystemContacts? = null
)
