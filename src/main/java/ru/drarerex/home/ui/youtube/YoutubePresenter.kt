/*
 * Loads a video when the first view attaches, marks it started, and then shows it; when playback
 * ends, it marks the video ended and closes the screen. videoId must be set before the first
 * attach because loadVideo reads it then. Every subscription is observed on the main thread and
 * added to disposables.
 */
package ru.drarerex.home.ui.youtube

import ru.drarerex.core.model.network.Video
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class YoutubePresenter(
    private val storiesRepository: IStoriesRepository
) : BaseMvpPresenter<IYoutubeActivity>() {

    var videoId: Long = -1

    private fun loadVideo() {
        storiesRepository.getVideoById(videoId)
            .observeOnMainThread()
            .subscribe(
                { onStartVideo(it) },
                { viewState.exit() }
            )
            .putIn(disposables)
    }

    private fun onStartVideo(video: Video) {
        // The video is shown whether or not marking it started succeeds.
        storiesRepository.setVideoStarted(videoId)
            .observeOnMainThread()
            .subscribe(
                { viewState.showVideo(video) },
                { viewState.showVideo(video) }
            )
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        loadVideo()
    }

    fun processVideoEnd() {
        // The screen exits on success and on failure alike.
        storiesRepository.setVideoEnded(videoId)
            .observeOnMainThread()
            .subscribe(
                { viewState.exit() },
                { viewState.exit() }
            )
            .putIn(disposables)
    }
}
