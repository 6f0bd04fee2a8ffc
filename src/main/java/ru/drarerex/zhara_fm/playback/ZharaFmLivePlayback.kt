package ru.drarerex.zhara_fm.playback

import androidx.media3.common.Player

// Re-prepares a stopped player and jumps to the live edge so resuming does not replay stale audio.
internal fun Player.seekToLiveEdgeBeforePlay() {
    logPlaybackState("beforeLiveResume")
    val state = playbackState
    // An idle or ended player will not play until prepared again.
    if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
        prepare()
    }
    // Only live items jump; on-demand items keep their position.
    if (isCurrentMediaItemLive) {
        seekToDefaultPosition()
    }
}
