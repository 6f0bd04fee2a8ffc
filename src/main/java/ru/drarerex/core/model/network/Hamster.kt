/*
 * Holds a title, a subtitle and a Button, all of them non-null.
 */
package ru.drarerex.core.model.network

data class Hamster(

    val title: String,

    val subtitle: String,

    val button: Button
)
