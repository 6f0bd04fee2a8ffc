/*
 * Pairs a contact with two phone number strings, one cleaned and one formatted.
 */
package ru.drarerex.bank.model

import ru.drarerex.core.model.entity.Contact

data class ContactItem(
    val contact: Contact,
    val cleanPhoneNumber: String,
    val formattedPhoneNumber: String
)
