/*
 * Wraps an ExoPlayer so that every play() call first resumes at the live edge of the stream.
 */
package ru.drarerex.zhara_fm.playback

import androidx.media3.common.ForwardingPlayer
import androidx.media3.exoplayer.ExoPlayer

class ZharaFmLivePlayer(
    exoPlayer: ExoPlayer,
) : ForwardingPlayer(exoPlayer) {

    /**
     * The seek runs before super.play(), so the sound starts at the live edge.
     */
    override fun play() {
        seekToLiveEdgeBeforePlay()
        super.play()
        logPlaybackState("afterLiveResume")
    }
}
