/*
 * Logs helpers that trace what the metadata API returned and the player's state at chosen moments:
 * before and after a live resume and after a metadata replace.
 */
package ru.drarerex.zhara_fm.playback

import androidx.media3.common.Player
import ru.drarerex.core.model.network.ZharaFmTrack
import ru.drarerex.zhara_fm.ZharaFmLog

internal fun ZharaFmTrack.logFromApi(source: String) {
    ZharaFmLog.d(
        "MetadataAPI",
        "[$source] title=$title artist=$artist uniqueid=$uniqueid cover=$cover coverWebp=$coverWebp",
    )
}

/**
 * This reads the player's own mediaMetadata rather than the item's, so it shows the metadata that
 * controllers see.
 */
internal fun Player.logPlaybackState(source: String) {
    val metadata = mediaMetadata
    ZharaFmLog.d(
        "PlayerState",
        "[$source] playWhenReady=$playWhenReady isPlaying=$isPlaying " +
            "state=$playbackState itemCount=$mediaItemCount index=$currentMediaItemIndex " +
            "title=${metadata.title} artist=${metadata.artist} artwork=${metadata.artworkUri}",
    )
}
