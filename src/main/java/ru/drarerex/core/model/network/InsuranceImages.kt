/*
 * Holds the insurance header image as a nullable string.
 */
package ru.drarerex.core.model.network

data class InsuranceImages(
    val header: String?
)
