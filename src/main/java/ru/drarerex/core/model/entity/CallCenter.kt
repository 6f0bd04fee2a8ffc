/*
 * Holds a single flag saying whether chat is available.
 */
package ru.drarerex.core.model.entity

data class CallCenter(
    val chatAvailable: Boolean
)
