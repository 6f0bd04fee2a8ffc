/*
 * Drives a paged viewer for one training's slides. At construction it starts collecting like
 * updates from the repository and loads the training. It then exposes the current slide, likes,
 * loading state and one-shot navigation, URL and share events through LiveData. The fields story,
 * slides and slidePosition are shared state, read by the like listener, the navigation handlers
 * and the completion call. Each step forward or back refreshes preload images, slide info and
 * likes, then tries to mark the new slide completed, which only goes through while
 * setVisibility(true) is in effect.
 */
package ru.drarerex.stories.ui.training

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.Slide
import ru.drarerex.core.model.network.Training
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.stories.ui.model.SlideInfo
import ru.drarerex.stories.ui.model.SlideLikes
import ru.drarerex.stories.ui.model.StoriesNewNavigationAction
import kotlin.math.max

class TrainingViewModel(
    private val id: Long?,
    private val storiesRepository: IStoriesRepository,
    private val homeRouter: IHomeRouter,
): ViewModel() {

    private val _slideInfo = MutableLiveData<SlideInfo<Slide>>()
    val slideInfo: LiveData<SlideInfo<Slide>>
        get() = _slideInfo

    private val _pause = MutableLiveData<Boolean>()
    val pause: LiveData<Boolean>
        get() = _pause

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    val metadataLoadingState: LiveData<LoadingState>
        get() = _metadataLoadingState

    private val _metadataErrorMessage = MutableLiveData<String>()
    val metadataErrorMessage: LiveData<String>
        get() = _metadataErrorMessage

    private val _makeNavigationActionEvent = SingleLiveEvent<StoriesNewNavigationAction>()
    val makeNavigationAction: LiveData<StoriesNewNavigationAction>
        get() = _makeNavigationActionEvent

    private val _openUrl = SingleLiveEvent<String>()
    val openUrl: LiveData<String>
        get() = _openUrl

    private val _preloadImages = MutableLiveData<List<String>>()
    val preloadImages: LiveData<List<String>>
        get() = _preloadImages

    private val _shareEvent = SingleLiveEvent<String>()
    val shareEvent: LiveData<String>
        get() = _shareEvent

    /**
     * Gates setTrainingComplete, so slides shown while hidden are not reported until
     * setVisibility(true) reports the current one.
     */
    private var isVisible = false

    internal var story: Training? = null

    private val _likes = MutableLiveData<SlideLikes>()
    val likes: LiveData<SlideLikes>
        get() = _likes

    /**
     * Zero-based index into slides. The navigation methods move it by one and stop at both ends,
     * emitting OpenNextStory or OpenPreviousStory instead.
     */
    internal var slidePosition = 0

    internal var slides = listOf<Slide>()

    /**
     * Both calls only launch coroutines in viewModelScope, so the constructor returns before the
     * training is loaded.
     */
    init {
        listenLikes()
        loadData()
    }

    private fun listenLikes() {
        viewModelScope.launch {
            try {
                storiesRepository.likesSubject.asFlow()
                    .collect { trainingLikesInfo ->
                        if (story?.id == trainingLikesInfo.trainingId && slides[slidePosition].id == trainingLikesInfo.slideId) {
                            val slide = slides[slidePosition]
                            // The Slide is changed in place, so the values survive moving away and
                            // back, and processLikeClick reads the new liked flag for its next
                            // toggle.
                            slide.liked = trainingLikesInfo.liked
                            slide.likesCount = trainingLikesInfo.likesCount
                            _likes.value = SlideLikes(
                                trainingLikesInfo.liked,
                                trainingLikesInfo.likesCount
                            )
                        }
                    }
            } catch (_: Throwable) {
            }
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING
                // requireNotNull throws on a null id, which lands in the catch below as the ERROR
                // state with a null message.
                story = storiesRepository.getTrainingDetails(requireNotNull(id)).await()
                slides = story?.slides ?: emptyList()
                // Resumes at index lastCompletedNumber - 1. For example, 3 gives index 2, while
                // null, 0 or 1 give index 0.
                slidePosition = max(0, (story?.lastCompletedNumber ?: 0) - 1)
                preloadImage()
                _slideInfo.value = SlideInfo(
                    slides[slidePosition],
                    slides.size,
                    slidePosition,
                    story?.slideTimeout,
                    story?.ordCreative,
                    story?.shareText != null,
                )
                _likes.value = SlideLikes(slides[slidePosition].liked, slides[slidePosition].likesCount)
                _metadataLoadingState.value = LoadingState.NONE
                // Called last, after the state is NONE, so the first slide shown is marked
                // completed if the screen is already visible.
                setTrainingComplete()
            } catch (e: Throwable) {
                // Only a ClientException message is passed on; any other error posts null.
                _metadataErrorMessage.value = if (e is ClientException) {
                    e.message
                } else {
                    null
                }
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    /**
     * Builds a window of the previous, current and next slide images. With 5 slides, index 4
     * yields indexes 3 and 4, and index 0 yields 0 and 1. A null image becomes an empty string.
     */
    private fun preloadImage() {
        val imagesToPreload = arrayListOf<String>()

        when {
            slidePosition == 0 && slides.size == 1 -> {
                imagesToPreload.add(slides[slidePosition].image ?: "")
            }
            slidePosition == 0 && slides.size > 1 -> {
                imagesToPreload.add(slides[slidePosition].image ?: "")
                imagesToPreload.add(slides[slidePosition + 1].image ?: "")
            }
            // Reached only with slidePosition above 0, since the first two branches take index 0,
            // so slidePosition - 1 is valid here.
            slidePosition == slides.size - 1 -> {
                imagesToPreload.add(slides[slidePosition - 1].image ?: "")
                imagesToPreload.add(slides[slidePosition].image ?: "")
            }
            else -> {
                imagesToPreload.add(slides[slidePosition - 1].image ?: "")
                imagesToPreload.add(slides[slidePosition].image ?: "")
                imagesToPreload.add(slides[slidePosition + 1].image ?: "")
            }
        }

        _preloadImages.value = imagesToPreload
    }

    /**
     * Returns early while hidden, or before a training id and a slide id exist; the request and
     * the local flag update run in their own coroutine.
     */
    private fun setTrainingComplete() {
        if (!isVisible) {
            return
        }

        val storyId = story?.id ?: return
        val slideId = slides.getOrNull(slidePosition)?.id ?: return

        viewModelScope.launch {
            try {
                storiesRepository.setTrainingCompeted(storyId, slideId).await()
            } catch (_: Throwable) {
                // If the request fails, the slide's local completed flag is left unchanged.
                return@launch
            }

            try {
                val slide = slides.find { it.id == slideId }
                slide?.completed = true
                // slides with unknown completion are not treated as incomplete
                if (slides.none { it.completed == false }) {
                    // Publishes the training id once no slide has completed == false. It fires
                    // again on every later successful call while that holds.
                    storiesRepository.completionSubject.onNext(storyId)
                }
            } catch (_: Throwable) {
            }
        }
    }

    fun processActionClick() {
        // A button without a link behaves like tapping forward.
        val link = slides[slidePosition].button?.link
        if (link == null) {
            processNextNavigate()
            return
        }

        _makeNavigationActionEvent.value = StoriesNewNavigationAction.OpenByLink(link)
    }

    fun processAdLayoutClick() {
        // Without an ad creative id the tap is ignored.
        val ordCreativeId = story?.ordCreative?.id
        if (ordCreativeId == null) {
            return
        }

        _makeNavigationActionEvent.value = StoriesNewNavigationAction.ShowDialog(
            homeRouter.getAdvertiseDialogFragment(ordCreativeId)
        )
    }

    fun processLikeClick() {
        viewModelScope.launch {
            try {
                val slide = slides[slidePosition]
                val storyId = story?.id ?: return@launch
                val slideId = slide.id ?: return@launch
                // A null liked flag counts as not liked, so it is sent as true. The local slide
                // and _likes are not touched here; they change only in listenLikes when
                // likesSubject emits.
                storiesRepository.setLike(storyId, slideId, slide.liked != true).await()
            } catch (_: Throwable) {
            }
        }
    }

    fun processLinkClick(url: String) {
        _openUrl.value = url
    }

    fun processNextNavigate() {
        // On the last slide, or with no slides (size - 1 is -1), forward opens the next story
        // instead.
        if (slidePosition >= slides.size - 1) {
            _makeNavigationActionEvent.value = StoriesNewNavigationAction.OpenNextStory
            return
        }

        slidePosition += 1
        preloadImage()
        _slideInfo.value = SlideInfo(slides[slidePosition], slides.size, slidePosition, story?.slideTimeout, story?.ordCreative, story?.shareText != null)
        _likes.value = SlideLikes(slides[slidePosition].liked, slides[slidePosition].likesCount)

        setTrainingComplete()
    }

    fun processPauseStateChange(isPaused: Boolean) {
        _pause.value = isPaused
    }

    fun processPreviousNavigate() {
        // At index 0, backward opens the previous story instead.
        if (slidePosition < 1) {
            _makeNavigationActionEvent.value = StoriesNewNavigationAction.OpenPreviousStory
            return
        }

        slidePosition -= 1
        preloadImage()
        _slideInfo.value = SlideInfo(slides[slidePosition], slides.size, slidePosition, story?.slideTimeout, story?.ordCreative, story?.shareText != null)
        _likes.value = SlideLikes(slides[slidePosition].liked, slides[slidePosition].likesCount)

        setTrainingComplete()
    }

    fun processRetryClick() {
        // Runs the whole load again, which also resets slidePosition from lastCompletedNumber.
        loadData()
    }

    fun processShareClick() {
        // Fires only for non-null shareText, matching the flag passed in SlideInfo.
        story?.shareText?.let { shareText ->
            _shareEvent.value = shareText
        }
    }

    fun setVisibility(isVisible: Boolean) {
        // Assigned before the call so that setTrainingComplete sees the new value. Becoming
        // visible reports the slide shown now, and hiding makes it return early.
        this.isVisible = isVisible
        setTrainingComplete()
    }
}
