/*
 * Parcelable video entry for a deal, pairing an optional YouTube id with images.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DealVideo(
    val id: Long?,
    val youtubeId: String?,
    val images: DealImages?
) : Parcelable
