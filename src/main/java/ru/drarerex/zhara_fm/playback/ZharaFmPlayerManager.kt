/*
 * Exposes playback state as a StateFlow by driving ZharaFmPlaybackService through a
 * MediaController; it never owns a player. play starts the foreground service with the current
 * refresh period, then uses ensureController to reuse, await or build a controller before asking
 * it to play. connect attaches only when the service is already running. Controller callbacks feed
 * syncStateFromController, which derives isPlaying, isLoading and the track from the controller
 * and the pendingPlay flag. releaseController runs on disconnect, on a failed connection or on
 * removal from recents; it drops the controller and the future and resets the state to defaults.
 */
package ru.drarerex.zhara_fm.playback

import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.drarerex.core.managers.IZharaFmPlayerManager
import ru.drarerex.core.managers.ZharaFmPlayerState
import ru.drarerex.zhara_fm.ZharaFmLog

/**
 * Клиент foreground-сервиса [ZharaFmPlaybackService]: подключается через [MediaController], не владеет плеером.
 *
 * Ключевые инварианты:
 * - [connect] не стартует сервис; только подключает контроллер, если сервис уже жив.
 * - [onAppRemovedFromRecents] не вызывает [pause]; при playWhenReady=false останавливает сервис.
 * - [play] переводит [ZharaFmPlayerState] в loading сразу, до колбэков [Player.Listener].
 */
class ZharaFmPlayerManager(
    private val context: Context,
) : IZharaFmPlayerManager {

    private val _state = MutableStateFlow(ZharaFmPlayerState())
    override val state: StateFlow<ZharaFmPlayerState> = _state.asStateFlow()

    /**
     * Non-null while a connection is pending or after it finished; ensureController checks it so
     * that a second controller is never built alongside the first.
     */
    private var controllerFuture: ListenableFuture<MediaController>? = null
    /**
     * Set only once the future completes successfully; null means there is no usable controller.
     */
    private var mediaController: MediaController? = null
    /**
     * Sent with every play; setRefreshPeriod keeps it positive, and it falls back to 5.
     */
    private var refreshPeriodSec: Int = 5
    /** Ожидание старта после [play]; пока true, [pause] игнорируется. */
    private var pendingPlay = false

    /**
     * Every playing, state or metadata change triggers a full recompute of the state rather than a
     * partial update.
     */
    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            syncStateFromController()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            syncStateFromController()
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            syncStateFromController()
        }

        override fun onPlayerError(error: PlaybackException) {
            ZharaFmLog.d(TAG, "onPlayerError ${error.message}")
            // Clearing the flag lets the next sync report isLoading false, so pause and toggle
            // stop being blocked after a failed start.
            pendingPlay = false
            syncStateFromController()
        }
    }

    private val controllerListener = object : MediaController.Listener {
        override fun onDisconnected(controller: MediaController) {
            ZharaFmLog.d(TAG, "MediaController disconnected")
            releaseController()
        }
    }

    /** Подключить контроллер, если сервис уже запущен; не стартует foreground-сервис. */
    override fun connect() {
        val serviceRunning = context.isZharaFmPlaybackServiceRunning()
        ZharaFmLog.d(TAG, "connect serviceRunning=$serviceRunning")
        if (!serviceRunning) return
        // The empty callback still gets the player listener attached and the state synced once the
        // controller is ready.
        ensureController(reason = "connect") {}
    }

    override fun play() {
        ZharaFmLog.d(TAG, "play")
        // Loading is published before the service starts, so pause is ignored and toggle does
        // nothing until the controller reports playing or an error.
        pendingPlay = true
        _state.update { it.copy(isPlaying = false, isLoading = true) }
        // If the service is already running, this still reaches onStartCommand, so a changed
        // refresh period is delivered on every play.
        ContextCompat.startForegroundService(
            context,
            Intent(context, ZharaFmPlaybackService::class.java).apply {
                putExtra(ZharaFmPlaybackService.EXTRA_REFRESH_PERIOD_SEC, refreshPeriodSec)
            }
        )
        ensureController(reason = "play") { controller ->
            if (!controller.isPlaying) controller.play()
        }
    }

    /**
     * Явная пауза из [toggle]; во время загрузки игнорируется.
     * Не вызывается из [onAppRemovedFromRecents] и не меняет [pendingPlay].
     */
    override fun pause() {
        // Either signal blocks the pause; with no connected controller the call has no effect.
        if (pendingPlay || state.value.isLoading) {
            ZharaFmLog.d(TAG, "pause ignored while loading")
            return
        }
        ZharaFmLog.d(TAG, "pause")
        mediaController?.pause()
    }

    override fun toggle() {
        // A tap during loading is dropped; otherwise the published state, not the controller,
        // chooses between pause and play.
        if (state.value.isLoading) return
        if (state.value.isPlaying) pause() else play()
    }

    override fun setRefreshPeriod(seconds: Int) {
        // Non-positive input falls back to 5, so 0 or -3 give 5 and 12 gives 12. The value is only
        // sent to the service on the next play.
        refreshPeriodSec = seconds.takeIf { it > 0 } ?: 5
    }

    /**
     * Свайп приложения из «Недавних»: [pause] не вызывается, контроллер освобождается.
     * Если playWhenReady не true и сервис запущен — сервис останавливается.
     */
    override fun onAppRemovedFromRecents() {
        // Read before releaseController clears the controller. With no controller it is null and
        // counts as not playing, so a running service gets stopped.
        val playWhenReady = mediaController?.playWhenReady
        val serviceRunning = context.isZharaFmPlaybackServiceRunning()
        ZharaFmLog.d(
            TAG,
            "onAppRemovedFromRecents playWhenReady=$playWhenReady serviceRunning=$serviceRunning"
        )
        val playing = playWhenReady == true
        releaseController()
        if (!playing && serviceRunning) {
            val stopped = context.stopService(Intent(context, ZharaFmPlaybackService::class.java))
            ZharaFmLog.d(TAG, "stopService result=$stopped")
        }
    }

    /**
     * There are three cases. An existing controller gets onReady at once; a pending connection
     * queues onReady for when it completes; otherwise a new controller is built asynchronously.
     */
    private fun ensureController(reason: String, onReady: (MediaController) -> Unit) {
        mediaController?.let { controller ->
            ZharaFmLog.d(TAG, "[$reason] reuse controller@${controller.hashCode()}")
            onReady(controller)
            return
        }
        if (controllerFuture != null) {
            ZharaFmLog.d(TAG, "[$reason] await in-flight controller connection")
            // If that pending connection fails, mediaController stays null and the queued onReady
            // is never called.
            controllerFuture?.addListener(
                {
                    mediaController?.let { controller -> onReady(controller) }
                },
                MoreExecutors.directExecutor()
            )
            return
        }

        ZharaFmLog.d(TAG, "[$reason] build MediaController")
        val sessionToken = SessionToken(
            context,
            ComponentName(context, ZharaFmPlaybackService::class.java)
        )
        // The builder only gets the disconnect listener; the player listener is attached after the
        // connection succeeds.
        controllerFuture = MediaController.Builder(context, sessionToken)
            .setListener(controllerListener)
            .buildAsync()
        controllerFuture?.addListener(
            {
                // Reading the field again here skips all work if releaseController cleared it
                // before the connection completed.
                controllerFuture?.let { future ->
                    val controller = runCatching { future.get() }.getOrNull() ?: run {
                        ZharaFmLog.d(TAG, "[$reason] controller connection failed")
                        releaseController()
                        return@let
                    }
                    ZharaFmLog.d(TAG, "[$reason] controller ready@${controller.hashCode()}")
                    // Must be assigned before syncing, since syncStateFromController returns early
                    // while this is null.
                    mediaController = controller
                    controller.addListener(playerListener)
                    controller.logPlaybackState("controllerReady")
                    syncStateFromController()
                    onReady(controller)
                }
            },
            MoreExecutors.directExecutor()
        )
    }

    /**
     * Also clears pendingPlay and publishes a default state, so any release, including a
     * disconnect, ends a pending load.
     */
    private fun releaseController() {
        mediaController?.let { controller ->
            controller.removeListener(playerListener)
            controller.release()
        }
        mediaController = null
        controllerFuture?.let { future ->
            controllerFuture = null
            MediaController.releaseFuture(future)
        }
        pendingPlay = false
        _state.value = ZharaFmPlayerState()
    }

    /**
     * Does nothing without a controller. isLoading is true only while a play is pending and
     * nothing plays yet: pendingPlay true with isPlaying false shows loading. The first isPlaying
     * true clears the flag, so a later stop shows neither playing nor loading.
     */
    private fun syncStateFromController() {
        val controller = mediaController ?: return
        val track = controller.mediaMetadata.toZharaFmTrack()
        val isPlaying = controller.isPlaying
        if (isPlaying) {
            pendingPlay = false
        }
        _state.update {
            it.copy(
                isPlaying = isPlaying,
                isLoading = pendingPlay && !isPlaying,
                track = track
            )
        }
    }

    companion object {
        private const val TAG = "PlayerManager"
    }
}
