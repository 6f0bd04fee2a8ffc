/*
 * Keeps the like state and share action for one intro slide and exposes them to the screen as
 * LiveData. The init block seeds metadata and likes from the SlideInfo given at construction.
 * processLikeClick sends the flipped like state to the repository and replaces the likes with the
 * response. processShareClick logs an analytics event, then passes the slide's share text through
 * shareEvent.
 */
package ru.drarerex.intro.ui.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.intro.ui.model.SlideInfo
import ru.drarerex.intro.ui.model.SlideLikes

class ScreenSplashViewModel(
    private val slideInfo: SlideInfo,
    private val introRepository: IIntroRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel() {

    private val _metadata = MutableLiveData<SlideInfo>()
    val metadata: LiveData<SlideInfo> = _metadata

    private val _shareEvent = SingleLiveEvent<String>()
    val shareEvent: LiveData<String> = _shareEvent

    private val _likes = MutableLiveData<SlideLikes>()
    val likes: LiveData<SlideLikes> = _likes

    init {
        _metadata.value = slideInfo
        // Both fields stay null when the slide is null, and the like click then returns early.
        _likes.value = SlideLikes(
            liked = slideInfo.slide?.liked,
            likesCount = slideInfo.slide?.likesCount
        )
    }

    fun processLikeClick() {
        viewModelScope.launch {
            // Any failure while toggling the like is silently ignored
            runCatching {
                val introId = slideInfo.introId ?: return@launch
                val slide = slideInfo.slide ?: return@launch
                // A null or missing liked value counts as not liked, so the first click sends
                // true.
                val liked = likes.value?.liked == true

                // await suspends the coroutine until the Rx source from setLike finishes, so the
                // update below runs only after the server answers.
                val like = introRepository.setLike(introId, slide.id, !liked).await()
                val newLiked = like.liked
                val likesCount = like.likesCount
                // Takes liked and likesCount from the response rather than flipping locally, and
                // copy keeps any other SlideLikes fields.
                _likes.value = likes.value?.copy(liked = newLiked, likesCount = likesCount)
            }
        }
    }

    fun processShareClick() {
        analyticsManager.logEvent(
            "click",
            "share",
            "common",
            metadata.value?.introId.toString(),
            "splash_screen"
        )
        // With no share text, only the analytics event is sent.
        slideInfo.shareText?.let {
            _shareEvent.value = it
        }
    }
}
