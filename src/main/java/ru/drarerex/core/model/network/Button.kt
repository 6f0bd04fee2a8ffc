/*
 * Pairs a required label with a required link for one button.
 */
package ru.drarerex.core.model.network

data class Button(
    val label: String,
    val link: Link
)
