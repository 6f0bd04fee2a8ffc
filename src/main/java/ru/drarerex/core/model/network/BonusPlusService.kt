/*
 * One bonus service entry: a required name, plus an optional image, notes and link.
 */
package ru.drarerex.core.model.network

data class BonusPlusService(
    val name: String,
    val image: String?,
    val noteSmall: String?,
    val noteLarge: String?,
    val link: Link?
)
