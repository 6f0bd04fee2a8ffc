/*
 * Optional title, body and list of LoungePhoto entries for a lounge explanation modal.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep

@Keep
data class LoungeWhatIsItModal(
    val title: String?,
    val body: String?,
    val photos: List<LoungePhoto>?,
)
