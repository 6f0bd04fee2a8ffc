/*
 * Plays one YouTube video as a story screen, with the player driven by view-model state. When the
 * view model's video LiveData emits, the player is initialized. Once it is ready, its stock
 * controls are hidden, it is linked to the custom seek bar and the video is cued. Each cued or
 * paused state then plays or pauses according to menu visibility and the stopped flag. Pause and
 * navigation events from the view model are forwarded to the player and to the stories navigation,
 * and the seek bar position survives recreation through saved state.
 */
package ru.drarerex.stories.ui.youtube

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBarListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.Video
import ru.drarerex.stories.databinding.FragmentStoriesYoutubeBinding
import ru.drarerex.stories.ui.IStoriesNavigation
import ru.drarerex.stories.ui.IStoriesSubscreen
import ru.drarerex.stories.ui.model.StoriesNewNavigationAction

internal class YoutubeFragment : Fragment(), IStoriesSubscreen {

    /**
     * The id argument goes to the view model's constructor; when newInstance got a null id the
     * bundle has no such key, so Bundle.getLong yields 0.
     */
    private val viewModel by viewModel<YoutubeViewModel> { parametersOf(arguments?.getLong(ID_ARG)) }
    /**
     * Mirrors the last setMenuVisibility value and decides whether a cued or paused player is
     * started or paused.
     */
    private var isFragmentVisible: Boolean = false
    /**
     * True from onStop until onResume; while set, cued and paused states leave the player as it
     * is.
     */
    private var isFragmentStopped: Boolean = false
    private var video: Video? = null
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Seek bar progress restored from saved state, applied on the next cued or paused state and
     * then reset; 0 means nothing to restore.
     */
    private var seekbarState = 0

    private var _binding: FragmentStoriesYoutubeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; player callbacks that touch it rely on
     * the player view being bound to the view lifecycle.
     */
    private val binding get() = _binding!!
    private val playerListener = object : AbstractYouTubePlayerListener() {

        // Storing the player here is what lets setMenuVisibility, showPauseState and the seek bar
        // listener reach it; before this their safe calls do nothing.
        override fun onReady(youTubePlayer: YouTubePlayer) {
            this@YoutubeFragment.youTubePlayer = youTubePlayer

            val uiController = DefaultPlayerUiController(binding.playerView, youTubePlayer)
            binding.playerView.setCustomPlayerUi(uiController.rootView)
            uiController.showFullscreenButton(false)
            uiController.showYouTubeButton(false)
            uiController.showVideoTitle(false)
            uiController.showMenuButton(false)
            uiController.showPlayPauseButton(false)
            uiController.showDuration(false)
            uiController.showSeekBar(false)
            uiController.showBufferingProgress(false)

            // The seek bar listens to player events so its progress follows playback.
            youTubePlayer.addListener(binding.youTubePlayerSeekBar)

            // Cueing does not start playback; the VIDEO_CUED state in onStateChange then plays or
            // pauses.
            youTubePlayer.cueVideo(video?.youtubeId ?: "", 0F)
        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
            // Example: visible, not stopped, seekbarState restored as 42 gives play() then
            // seekTo(42f), and the reset to 0 keeps later pauses from jumping back to 42.
            if ((state == PlayerConstants.PlayerState.VIDEO_CUED || state == PlayerConstants.PlayerState.PAUSED) && !isFragmentStopped) {
                if (isFragmentVisible) {
                    this@YoutubeFragment.youTubePlayer?.play()
                } else {
                    this@YoutubeFragment.youTubePlayer?.pause()
                }
                if (seekbarState != 0) youTubePlayer.seekTo(seekbarState.toFloat())
                seekbarState = 0
            }
            // On end the seek bar is zeroed and playback restarts, while the view model records
            // the end and emits the next-story navigation.
            if (state == PlayerConstants.PlayerState.ENDED) {
                binding.youTubePlayerSeekBar.seekBar.progress = 0
                youTubePlayer.play()
                viewModel.processVideoEnd()
            }
        }

    }
    private val onTouchListener = YoutubeOnTouchListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStoriesYoutubeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onNavigateNext() {
        viewModel.processNextNavigate()
    }

    override fun onNavigatePrevious() {
        viewModel.processPreviousNavigate()
    }

    override fun onPauseStateChange(isPaused: Boolean) {
        viewModel.processPauseStateChange(isPaused)
    }

    override fun onResume() {
        isFragmentStopped = false
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // After onDestroyView the binding is null, so the last restored seekbarState is saved
        // instead.
        outState.putInt(SEEKBAR_STATE_KEY, _binding?.youTubePlayerSeekBar?.seekBar?.progress ?: seekbarState)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        isFragmentStopped = true
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing bundle or key yields 0, meaning no seek on the first cue.
        seekbarState = savedInstanceState?.getInt(SEEKBAR_STATE_KEY) ?: 0

        super.onViewCreated(view, savedInstanceState)

        // The player view follows the view lifecycle, so it is released when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(binding.playerView)
        // Each video emission initializes the player through showVideo.
        viewModel.video.observe(viewLifecycleOwner) {
            showVideo(it)
        }
        viewModel.pause.observe(viewLifecycleOwner) {
            showPauseState(it)
        }
        viewModel.makeNavigationAction.observe(viewLifecycleOwner) {
            makeNavigationAction(it)
        }
        binding.overlayView.setOnTouchListener(onTouchListener)

        // User drags on the custom seek bar are forwarded to the player, if it is ready.
        binding.youTubePlayerSeekBar.youtubePlayerSeekBarListener = (object : YouTubePlayerSeekBarListener {
            override fun seekTo(time: Float) {
                youTubePlayer?.seekTo(time)
            }
        })

        binding.closeImageView.setOnClickListener { requireActivity().finish() }
    }

    override fun setMenuVisibility(isVisible: Boolean) {
        isFragmentVisible = isVisible
        super.setMenuVisibility(isVisible)
        // Before onReady there is no player; the stored flag is applied later by onStateChange.
        if (!isFragmentVisible) youTubePlayer?.pause() else youTubePlayer?.play()
    }

    private fun makeNavigationAction(action: StoriesNewNavigationAction) {
        // Forwarded to the stories host navigation only when it is present.
        storiesNewNavigation?.onNavigationAction(action)
    }

    private fun showPauseState(isPaused: Boolean) {
        if (isPaused) youTubePlayer?.pause() else youTubePlayer?.play()
    }

    private fun showVideo(video: Video) {
        // Stored before initialization because onReady reads it to cue the video.
        this.video = video

        binding.playerView.addYouTubePlayerListener(playerListener)
        binding.playerView.initialize(
            playerListener,
            IFramePlayerOptions.Builder()
                .controls(1)
                .rel(0)
                .ccLoadPolicy(0).build()
        )
    }

    companion object {

        private const val ID_ARG = "id"
        private const val SEEKBAR_STATE_KEY = "seekBarState"

        /**
         * A null id leaves the bundle without the id key, which the view model then receives as 0.
         */
        fun newInstance(videoId: Long?): YoutubeFragment {
            val fragment = YoutubeFragment()
            val bundle = Bundle()

            if (videoId != null) bundle.putLong(ID_ARG, videoId)
            fragment.arguments = bundle

            return fragment
        }

    }

}
