/*
 * Holds an optional PhoneCard and an optional title; either may be absent.
 */
package ru.drarerex.core.model.network

data class GorodServices(

    val card: PhoneCard?,

    val title: String?
)
