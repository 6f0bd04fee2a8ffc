/*
 * Wraps a list of SimFaq entries; the list itself may be null.
 */
package ru.drarerex.core.model.network

data class SimFaqs(
    val elements: List<SimFaq>?,
)
