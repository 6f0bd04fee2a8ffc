/*
 * Wraps one Information value, which is null when the payload leaves it out.
 */
package ru.drarerex.core.model.network

data class MaximaInformation(
    val information: Information?,
)
