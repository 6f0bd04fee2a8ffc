/*
 * Pairs a nullable label with a nullable Link for a modal button.
 */
package ru.drarerex.core.model.network

data class SimActivationTroikaErrorButton(
    val label: String?,
    val link: Link?,
)
