/*
 * Plays one YouTube video picked by id and closes when the presenter calls exit. makeIntent stores
 * the id in the intent, and onCreate passes it to YoutubePresenter before the player view is
 * initialized. The presenter later calls showVideo once the video record is loaded. The player
 * listener installs the default UI controller when the player is ready and tells the presenter
 * when playback reaches ENDED, which leads back to exit.
 */
package ru.drarerex.home.ui.youtube

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.Video
import ru.drarerex.home.databinding.ActivityHomeYoutubeBinding

class YoutubeActivity : MvpAppCompatActivity(), IYoutubeActivity {

    companion object {

        private const val ARG_VIDEO_ID = "video_id"

        fun makeIntent(context: Context, videoId: Long): Intent {
            return Intent(context, YoutubeActivity::class.java)
                .putExtra(ARG_VIDEO_ID, videoId)
        }
    }

    /**
     * The presenter is resolved from Koin inside Moxy's presenter delegate.
     */
    private val presenter by moxyPresenter {
        get<YoutubePresenter>()
    }

    /**
     * This is assigned in onCreate; the listener and showVideo both read it, so neither may run
     * before setContentView.
     */
    private lateinit var binding: ActivityHomeYoutubeBinding

    private val playerListener = object : AbstractYouTubePlayerListener() {

        override fun onReady(youTubePlayer: YouTubePlayer) {
            // This swaps the player's own UI for a DefaultPlayerUiController built on the ready
            // player.
            val controls = DefaultPlayerUiController(binding.playerView, youTubePlayer)
            binding.playerView.setCustomPlayerUi(controls.rootView)
            controls.D(false)
            controls.C(false)
            controls.E(false)
        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
            // Only ENDED triggers the presenter; every other state change is ignored.
            if (state == PlayerConstants.PlayerState.ENDED) {
                presenter.processVideoEnd()
            }
        }
    }

    override fun exit() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeYoutubeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The default is -1 when the extra is missing, which matches the presenter's own default.
        presenter.videoId = intent.getLongExtra(ARG_VIDEO_ID, -1)

        binding.apply {
            // Registering the view as a lifecycle observer lets the player view follow the
            // activity lifecycle.
            lifecycle.addObserver(playerView)
            playerView.addYouTubePlayerListener(playerListener)
            playerView.initialize(playerListener, IFramePlayerOptions.Builder().d(0).build())
        }
    }

    override fun onDestroy() {
        // The listener is detached before super.onDestroy so no player callback reaches a
        // finishing activity.
        binding.playerView.removeYouTubePlayerListener(playerListener)
        super.onDestroy()
    }

    override fun showVideo(video: Video) {
        // This waits until the player is ready, so the presenter may call showVideo before
        // initialization finishes. A null youtubeId is passed on as an empty string.
        binding.playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.e(video.youtubeId ?: "", 0f)
            }
        })
    }
}
