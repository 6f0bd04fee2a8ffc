/*
 * Player snapshot whose defaults are not playing, not loading, and no track.
 */
package ru.drarerex.core.managers

import ru.drarerex.core.model.network.ZharaFmTrack

data class ZharaFmPlayerState(
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val track: ZharaFmTrack? = null,
)
