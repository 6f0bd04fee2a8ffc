/*
 * Loads one video by id from the stories repository, marks it as started and then publishes it to
 * the fragment; it also relays pause and navigation requests as LiveData. Repository failures are
 * swallowed: a failed load means no video is ever emitted, while failures to mark start or end do
 * not block publishing or next-story navigation.
 */
package ru.drarerex.stories.ui.youtube

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.Video
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.stories.ui.model.StoriesNewNavigationAction

internal class YoutubeViewModel(
    private val videoId: Long,
    private val storiesRepository: IStoriesRepository
) : ViewModel() {

    private val _video = MutableLiveData<Video>()
    val video: LiveData<Video> get() = _video
    private val _pause = MutableLiveData<Boolean>()
    val pause: LiveData<Boolean> get() = _pause
    private val _makeNavigationActionEvent = SingleLiveEvent<StoriesNewNavigationAction>()
    val makeNavigationAction: LiveData<StoriesNewNavigationAction> get() = _makeNavigationActionEvent

    /**
     * Runs once per view model instance, so a recreated fragment that reuses this view model does
     * not reload.
     */
    init {
        loadVideo()
    }

    private fun loadVideo() {
        viewModelScope.launch {
            // A failing or null fetch ends the coroutine, leaving video without a value.
            val video = runCatching {
                storiesRepository.getVideoById(videoId).await()
            }.getOrNull() ?: return@launch
            runCatching {
                startVideo(video)
            }.getOrNull()
        }
    }

    private fun startVideo(video: Video) {
        viewModelScope.launch {
            // The result is ignored, but the video is published only after this call returns or
            // fails.
            runCatching { storiesRepository.setVideoStarted(videoId).await() }.getOrNull()
            runCatching { _video.value = video }.getOrElse { _video.value = video }
        }
    }

    fun processNextNavigate() {
        _makeNavigationActionEvent.value = StoriesNewNavigationAction.OpenNextStory
    }

    fun processPauseStateChange(isPaused: Boolean) {
        _pause.value = isPaused
    }

    fun processPreviousNavigate() {
        _makeNavigationActionEvent.value = StoriesNewNavigationAction.OpenPreviousStory
    }

    /**
     * Called when playback ends; the end is marked first, and OpenNextStory is emitted even if
     * that marking fails.
     */
    fun processVideoEnd() {
        viewModelScope.launch {
            runCatching { storiesRepository.setVideoEnded(videoId).await() }.getOrNull()
            runCatching { _makeNavigationActionEvent.value = StoriesNewNavigationAction.OpenNextStory }
                .getOrElse { _makeNavigationActionEvent.value = StoriesNewNavigationAction.OpenNextStory }
        }
    }

}
