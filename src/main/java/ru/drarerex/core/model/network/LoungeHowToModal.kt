/*
 * Optional title and body text for a lounge how-to modal.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep

@Keep
data class LoungeHowToModal(
    val title: String?,
    val body: String?,
)
