/*
 * Optional title plus current and required counts for lounge progress.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep

@Keep
data class LoungeProgress(
    val title: String?,
    val currentCount: Int?,
    val requiredCount: Int?,
)
