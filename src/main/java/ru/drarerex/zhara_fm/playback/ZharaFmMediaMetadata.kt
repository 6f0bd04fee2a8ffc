/*
 * Converts between a ZharaFmTrack from the API and Media3 MediaMetadata in both directions. The
 * placeholder hashtag stands in for a missing title on the way in and is stripped again on the way
 * out.
 */
package ru.drarerex.zhara_fm.playback

import androidx.core.net.toUri
import androidx.media3.common.MediaMetadata
import ru.drarerex.core.model.network.ZharaFmTrack
import ru.drarerex.zhara_fm.ZharaFmConstants

internal fun ZharaFmTrack.toMediaMetadata(): MediaMetadata {
    // coverWebp is preferred, and cover is used only when coverWebp is null.
    val artwork = coverWebp?.toUri() ?: cover?.toUri()
    val displayTitle = title?.takeIf { it.isNotBlank() }
        ?: ZharaFmConstants.HASHTAG_PLACEHOLDER
    val displayArtist = artist?.takeIf { it.isNotBlank() }

    return MediaMetadata.Builder()
        .setTitle(displayTitle)
        .setArtist(displayArtist)
        .setArtworkUri(artwork)
        .build()
}

internal fun MediaMetadata.toZharaFmTrack(): ZharaFmTrack? {
    val title = title?.toString()?.takeIf { it.isNotBlank() }
    val artist = artist?.toString()?.takeIf { it.isNotBlank() }
    val artwork = artworkUri?.toString()

    // Metadata with no title, artist or artwork yields no track at all.
    if (title == null && artist == null && artwork == null) {
        return null
    }

    // The placeholder title is not a real track title.
    return ZharaFmTrack(
        null,
        artist,
        title?.takeIf { it != ZharaFmConstants.HASHTAG_PLACEHOLDER },
        artwork,
        null,
        null,
    )
}
