/*
 * Holds account coin and bonus amounts, both as non-null strings.
 */
package ru.drarerex.core.model.network

data class AttributesAccount(
    val coins: String,
    val bonuses: String,
)
