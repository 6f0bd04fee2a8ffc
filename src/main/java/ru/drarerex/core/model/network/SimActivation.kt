/*
 * Holds the title, image, subtitle and button label for SIM activation, all nullable.
 */
package ru.drarerex.core.model.network

data class SimActivation(
    val title: String?,
    val image: String?,
    val subtitle: String?,
    val btnLabel: String?,
)
