/*
 * Polls the repository for the current track and writes it into the player's current media item as
 * MediaMetadata. start() cancels any earlier job, fetches once, then repeats every
 * refreshPeriodSec seconds while the player is playing. stop() cancels the job. Each fetch
 * compares the new metadata with the item's metadata and replaces the item only when they differ,
 * so there is no churn when nothing has changed.
 */
package ru.drarerex.zhara_fm.playback

import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.drarerex.core.repositories.IZharaFmRepository
import ru.drarerex.zhara_fm.ZharaFmConstants
import ru.drarerex.zhara_fm.ZharaFmLog

class ZharaFmMetadataPoller(
    private val player: Player,
    private val repository: IZharaFmRepository,
) {

    /**
     * Runs on the main thread, as Player calls need, and SupervisorJob keeps a failed job from
     * cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private var job: Job? = null

    var refreshPeriodSec: Int = ZharaFmConstants.DEFAULT_REFRESH_PERIOD_SEC

    fun start() {
        ZharaFmLog.d(TAG, "polling started periodSec=$refreshPeriodSec")
        // Cancelling first means at most one polling job runs at a time.
        stop()
        // Fetches once, then keeps polling only while the player is playing.
        job = scope.launch {
            fetchAndUpdate("initial")
            // isPlaying is checked before each delay, so a poller started while paused fetches
            // only once; the period is read on every pass, so 5 gives 5000 ms and a change applies
            // from the next tick.
            while (isActive && player.isPlaying) {
                delay(refreshPeriodSec * 1000L)
                fetchAndUpdate("tick")
            }
        }
    }

    fun stop() {
        if (job != null) {
            ZharaFmLog.d(TAG, "polling stopped")
        }
        job?.cancel()
        job = null
    }

    private suspend fun fetchAndUpdate(reason: String) {
        runCatching {
            val track = repository.getCurrentTrack()
            track.logFromApi(reason)
            val newMetadata = track.toMediaMetadata()
            // Because runCatching is inline, this return leaves fetchAndUpdate when there is no
            // current item.
            val item = player.currentMediaItem ?: return
            val itemCountBefore = player.mediaItemCount
            if (item.mediaMetadata == newMetadata) {
                ZharaFmLog.d(TAG, "[$reason] metadata unchanged, skip replace")
                return
            }
            // The item is replaced at the same index, so the count logged before and after should
            // match.
            player.replaceMediaItem(
                player.currentMediaItemIndex,
                item.buildUpon()
                    .setMediaMetadata(newMetadata)
                    .build(),
            )
            ZharaFmLog.d(
                TAG,
                "[$reason] replaceMediaItem index=${player.currentMediaItemIndex} " +
                    "itemCount $itemCountBefore -> ${player.mediaItemCount}",
            )
            player.logPlaybackState("afterReplace")
        }.onFailure { error ->
            ZharaFmLog.d(TAG, "[$reason] fetch failed: ${error.message}")
        }
    }

    companion object {
        private const val TAG = "MetadataPoller"
    }
}
