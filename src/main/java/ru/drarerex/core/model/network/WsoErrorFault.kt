/*
 * Holds the nullable code string carried inside a WsoError fault.
 */
package ru.drarerex.core.model.network

data class WsoErrorFault(
    val code: String?
)
