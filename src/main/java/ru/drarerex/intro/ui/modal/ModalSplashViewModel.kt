/*
 * Holds the state of a splash screen built from one IntroSplashScreen, and it keeps only that
 * screen's first slide. Construction copies the screen into metadata, seeds the like state from
 * that slide, then reports the intro as completed in the background. Action, ad and share clicks
 * publish one-shot events for the view, and action and share clicks log analytics first. A like
 * click sends the toggled state to the repository and replaces the local like state with the
 * reply. Repository failures are swallowed.
 */
package ru.drarerex.intro.ui.modal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.IntroSplashScreen
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.intro.ui.model.SlideInfo
import ru.drarerex.intro.ui.model.SlideLikes

class ModalSplashViewModel(
    introScreen: IntroSplashScreen,
    private val introRepository: IIntroRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel() {

    private val _metadata = MutableLiveData<SlideInfo>()
    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction>()
    private val _shareEvent = SingleLiveEvent<String>()
    private val _likes = MutableLiveData<SlideLikes>()

    init {
        _metadata.value = SlideInfo(
            introId = introScreen.id,
            ordCreative = introScreen.ordCreative,
            view = introScreen.view,
            slide = introScreen.slides?.firstOrNull(),
            shareText = introScreen.shareText
        )

        // This reads through metadata, so _metadata must be assigned above first. liked and
        // likesCount stay null when the screen has no slides.
        _likes.value = SlideLikes(
            liked = metadata.value?.slide?.liked,
            likesCount = metadata.value?.slide?.likesCount,
        )

        // This runs last because it also reads the metadata assigned above.
        sendIntroCompleted()
    }

    private fun sendIntroCompleted() {
        viewModelScope.launch {
            try {
                // Without an intro id nothing is sent.
                val introId = metadata.value?.introId ?: return@launch
                introRepository.sendIntroCompleted(introId).await()
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    val likes: LiveData<SlideLikes>
        get() = _likes

    val makeNavigationAction: LiveData<MainNavigationAction>
        get() = _makeNavigationActionEvent

    val metadata: LiveData<SlideInfo>
        get() = _metadata

    val shareEvent: LiveData<String>
        get() = _shareEvent

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "common",
            metadata.value?.introId.toString(),
            "splash_screen"
        )

        // No event is published unless the slide has a button with a link.
        metadata.value?.slide?.button?.link?.let {
            _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(it)
        }
    }

    fun processAdClick() {
        // The dialog opens only when the creative carries an id.
        metadata.value?.ordCreative?.id?.let {
            _makeNavigationActionEvent.value = MainNavigationAction.OpenAdvertisingDialog(it)
        }
    }

    fun processLikeClick() {
        viewModelScope.launch {
            try {
                val introId = metadata.value?.introId ?: return@launch
                // A like needs both ids, and if either is missing the click does nothing.
                val slideId = metadata.value?.slide?.id ?: return@launch
                introRepository.setLike(
                    introId = introId,
                    slideIntroId = slideId,
                    isFavorite = likes.value?.liked != true
                ).await().let { likeData ->
                    _likes.value = likes.value?.copy(
                        liked = likeData.liked,
                        likesCount = likeData.likesCount,
                    )
                }
            } catch (e: Throwable) {
                // failures are ignored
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

        // Without share text the click is only logged.
        metadata.value?.shareText?.let {
            _shareEvent.value = it
        }
    }

}
