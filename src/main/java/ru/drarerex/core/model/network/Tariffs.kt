/*
 * Wraps the list of tariffs; the list itself may be null.
 */
package ru.drarerex.core.model.network

data class Tariffs(
    val elements: List<Tariff>?
)
