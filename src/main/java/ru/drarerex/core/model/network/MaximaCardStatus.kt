/*
 * Holds a card status as a name plus an active flag, both nullable.
 */
package ru.drarerex.core.model.network

data class MaximaCardStatus(val name: String?, val active: Boolean?)
