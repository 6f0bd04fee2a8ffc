/*
 * Pairs a message name with its body text, both possibly null.
 */
package ru.drarerex.core.model.network

data class SaveTimeAddressMessage(
    val name: String?,
    val body: String?,
)
