/*
 * Groups an optional agreement body with an optional MonetaLink list.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep

@Keep
data class MonetaAgreement(
    val body: String?,
    val links: List<MonetaLink>?,
)
