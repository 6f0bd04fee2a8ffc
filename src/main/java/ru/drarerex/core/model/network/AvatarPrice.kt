/*
 * Pairs a price value, kept as a string, with a list of currency kinds.
 */
package ru.drarerex.core.model.network

data class AvatarPrice(val value: String, val currencies: List<AvatarPriceCurrencies>)
