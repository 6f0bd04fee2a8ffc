/*
 * Pairs an optional photo id with its optional LoungeImage holder.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep

@Keep
data class LoungePhoto(
    val id: Long?,
    val images: LoungeImage?,
)
