/*
 * Holds card details: title, name, status, message and an optional button.
 */
package ru.drarerex.core.model.network

data class MaximaCard(
    val title: String?,
    val name: String?,
    val status: MaximaCardStatus?,
    val message: String?,
    val button: MaximaButton?
)
