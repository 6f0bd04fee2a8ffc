/*
 * Wraps one nullable background string, which alone decides equality and hashCode.
 */
package ru.drarerex.core.model.network

data class FaqImage(
    val background: String?
)
