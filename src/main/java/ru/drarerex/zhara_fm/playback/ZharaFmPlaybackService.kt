/*
 * Runs the radio stream inside a foreground media session. onCreate builds an ExoPlayer on the
 * fixed stream URL and prepares it, then wraps it in ZharaFmLivePlayer and publishes that wrapper
 * through a MediaSession; a notification provider with id 42 draws the playback notification. A
 * Player.Listener ties the metadata poller to the player, starting it when playback begins and
 * stopping it when playback ends. Start commands can pass a positive refresh period on to the
 * poller. Teardown goes through releaseSession, which runs on destroy, and also on task removal
 * when playWhenReady is false, where the service then stops itself.
 */
package ru.drarerex.zhara_fm.playback

import android.app.Activity
import android.content.Intent
import android.service.notification.StatusBarNotification

import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

import ru.drarerex.core.repositories.IZharaFmRepository
import ru.drarerex.zhara_fm.ZharaFmConstants
import ru.drarerex.zhara_fm.ZharaFmLog
import ru.drarerex.zhara_fm.ZharaFmNotificationChannels

class ZharaFmPlaybackService : MediaSessionService() {

    /**
     * Null before onCreate and after releaseSession; onGetSession returns this value as is, so
     * controllers that connect after release get null.
     */
    private var mediaSession: MediaSession? = null
    /**
     * Created in onCreate alongside the player; the listener and onStartCommand reach it only
     * through safe calls, so both do nothing once it is null.
     */
    private var metadataPoller: ZharaFmMetadataPoller? = null

    private val repository: IZharaFmRepository by inject()

    // Класс корневой activity задачи приходит из Koin по квалификатору
    private val taskRootActivityClass: Class<out Activity> by inject(named("zharaFmTaskRootActivity"))

    /**
     * Added to the wrapper in onCreate and removed in releaseSession, so the poller runs only
     * while the player reports it is actually playing, not merely while playWhenReady is set.
     */
    private val playbackListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            ZharaFmLog.d(TAG, "onIsPlayingChanged isPlaying=$isPlaying")
            mediaSession?.player?.let { it.logPlaybackState("onIsPlayingChanged") }
            if (isPlaying) {
                logActiveMediaNotifications("onIsPlayingChanged")
                metadataPoller?.start()
            } else {
                metadataPoller?.stop()
            }
        }

        // Batches that contain none of the codes below are not logged.
        override fun onEvents(player: Player, events: Player.Events) {
            // Коды событий Player: 1, 14, 0
            if (events.contains(1) ||
                events.contains(14) ||
                events.contains(0)
            ) {
                player.logPlaybackState("onEvents")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        ZharaFmLog.d(TAG, "onCreate")
        ZharaFmNotificationChannels.ensureCreated(this)

        // The true flag hands audio focus handling to the player, and the noisy-audio option makes
        // it pause when output becomes noisy, such as a headphone unplug.
        ExoPlayer.Builder(this)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(1)
                    .setContentType(2)
                    .build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
            .also { player ->
                player.setMediaItem(MediaItem.fromUri(ZharaFmConstants.STREAM_URL))
                // Preparing here starts loading the stream before any controller asks to play.
                player.prepare()
                val livePlayer = ZharaFmLivePlayer(player)
                // The poller is created before the listener is attached, so the first
                // onIsPlayingChanged already finds it.
                metadataPoller = ZharaFmMetadataPoller(livePlayer, repository)
                livePlayer.addListener(playbackListener)
                livePlayer.logPlaybackState("onCreate")

                val sessionActivityIntent = ZharaFmSessionActivityIntent.createPendingIntent(
                    context = this,
                    taskRootActivityClass = taskRootActivityClass
                )
                // The session wraps the ZharaFmLivePlayer, not the raw ExoPlayer, so controllers
                // only see the wrapper's behaviour.
                mediaSession = MediaSession.Builder(this, livePlayer)
                    .setId(SESSION_ID)
                    .setSessionActivity(sessionActivityIntent)
                    .build()
                ZharaFmLog.d(TAG, "MediaSession created id=$SESSION_ID session@${mediaSession.hashCode()}")
                logActiveMediaNotifications("onCreate")
            }

        // Uses the same id 42 that releaseSession cancels and logActiveMediaNotifications filters
        // on; the three must stay in step.
        setMediaNotificationProvider(
            DefaultMediaNotificationProvider.Builder(this)
                .setNotificationId(42)
                .setChannelId("zhara_fm_playback")
                .build()
        )
    }

    /**
     * Every controller gets the same session regardless of its package; after release this returns
     * null, which refuses the connection.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        ZharaFmLog.d(TAG, "onGetSession controllerPackage=${controllerInfo.packageName}")
        return mediaSession
    }

    /**
     * Swiping the task away keeps the service only while playback is intended; otherwise the
     * service is torn down before the superclass handles the removal.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        val playWhenReady = mediaSession?.player?.playWhenReady == true
        ZharaFmLog.d(TAG, "onTaskRemoved playWhenReady=$playWhenReady")
        if (!playWhenReady) {
            terminatePlayback("onTaskRemoved")
        }
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        ZharaFmLog.d(TAG, "onDestroy")
        releaseSession()
        super.onDestroy()
    }

    /**
     * Without the extra the default -1 is dropped, as is any non-positive value. For example, 10
     * sets a 10-second period, while 0 leaves the current one. A null intent skips this step.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getIntExtra(EXTRA_REFRESH_PERIOD_SEC, -1)
            ?.takeIf { it > 0 }
            ?.let { metadataPoller?.refreshPeriodSec = it }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The poller is stopped and nulled first, and the listener is detached before the player is
     * stopped, cleared and released, with the session released last. Every step is null-guarded,
     * so a repeated call only cancels notification 42 again and logs.
     */
    private fun releaseSession() {
        metadataPoller?.stop()
        metadataPoller = null
        mediaSession?.let { session ->
            session.player.removeListener(playbackListener)
            session.player.stop()
            session.player.clearMediaItems()
            session.player.release()
            session.release()
        }
        mediaSession = null
        NotificationManagerCompat.from(this).cancel(42)
        logActiveMediaNotifications("afterRelease")
    }

    /**
     * Only onTaskRemoved calls this. It releases first, then leaves the foreground state, then
     * stops the service; the onDestroy that follows runs releaseSession a second time with nothing
     * left to release.
     */
    private fun terminatePlayback(source: String) {
        ZharaFmLog.d(TAG, "terminatePlayback source=$source")
        releaseSession()
        // 1 — STOP_FOREGROUND_REMOVE: убрать и уведомление
        stopForeground(1)
        stopSelf()
    }

    /**
     * Logs how many notifications are active, how many use id 42 and how many look like media
     * style, followed by a description of each media-style one.
     */
    private fun logActiveMediaNotifications(source: String) {
        val active = NotificationManagerCompat.from(this).activeNotifications
        val ours = active.filter { it.id == 42 }
        val mediaStyle = active.filter { notification -> isMediaStyle(notification) }
        ZharaFmLog.d(
            TAG,
            "[$source] activeNotifications=${active.size} ours=${ours.size} mediaStyle=${mediaStyle.size} " +
                mediaStyle.joinToString { notification -> describe(notification) }
        )
    }

    /**
     * A notification counts as media style if its template extra contains MediaStyle in any letter
     * case, or if it carries a media session extra at all.
     */
    private fun isMediaStyle(notification: StatusBarNotification): Boolean {
        val template = notification.notification.extras.getString("android.template")
        return template?.contains("MediaStyle", ignoreCase = true) == true ||
            notification.notification.extras.containsKey("android.mediaSession")
    }

    private fun describe(notification: StatusBarNotification): String =
        "id=${notification.id} tag=${notification.tag} pkg=${notification.packageName} " +
            "title=${notification.notification.extras.getCharSequence("android.title")}"

    companion object {
        private const val TAG = "PlaybackService"
        private const val SESSION_ID = "ZharaFm"
        /**
         * Public so ZharaFmPlayerManager can put the refresh period into the start intent.
         */
        const val EXTRA_REFRESH_PERIOD_SEC = "extra_refresh_period_sec"
    }
}
