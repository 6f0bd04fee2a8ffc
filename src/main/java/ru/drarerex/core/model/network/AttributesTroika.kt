/*
 * Holds a Troika card number and whether it is confirmed.
 */
package ru.drarerex.core.model.network

data class AttributesTroika(
    val number: String,
    val confirmed: Boolean,
)
