/*
 * Optional title, subtitle and image string for a lounge code modal.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep

@Keep
data class LoungeCodeModal(
    val title: String?,
    val subtitle: String?,
    val image: String?,
)
