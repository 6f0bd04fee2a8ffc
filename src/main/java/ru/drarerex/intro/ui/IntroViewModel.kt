/*
 * Drives an intro slideshow: init publishes the screen metadata, the UI reports page changes and
 * clicks, and the ViewModel answers with one-shot events to open the next slide, finish with a
 * result, or show an ad dialog. Completion is reported to the repository when the user moves off
 * the second-to-last slide, or at startup if there are fewer than two slides.
 */
package ru.drarerex.intro.ui

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.IntroSplashScreen
import ru.drarerex.core.model.network.IntroSplashScreenSlide
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.intro.ui.model.IntroResult
import ru.drarerex.intro.ui.model.IntroScreenData

class IntroViewModel(
    private val screen: IntroScreen,
    private val intro: IntroSplashScreen,
    private val introRepository: IIntroRepository,
    private val homeRouter: IHomeRouter,
) : ViewModel() {

    private val _metadata = MutableLiveData<IntroScreenData>()
    val metadata: LiveData<IntroScreenData>
        get() = _metadata

    private val _page = MutableLiveData<IntroSplashScreenSlide>()
    val page: LiveData<IntroSplashScreenSlide>
        get() = _page

    private val _result = SingleLiveEvent<IntroResult>()
    val result: SingleLiveEvent<IntroResult>
        get() = _result

    private val _openNextEvent = SingleLiveEvent<Int>()
    val openNextEvent: SingleLiveEvent<Int>
        get() = _openNextEvent

    private val _dialog = SingleLiveEvent<DialogFragment>()
    val dialog: SingleLiveEvent<DialogFragment>
        get() = _dialog

    init {
        _metadata.value = IntroScreenData(
            introId = intro.id,
            ordCreative = intro.ordCreative,
            view = intro.view,
            showProgress = intro.showProgress,
            shareText = intro.shareText,
            slides = intro.slides ?: listOf(),
        )

        // With zero or one slide the total-2 checks in the click handlers can never match (for
        // total 1, position would have to be -1), so completion is reported up front.
        if ((intro.slides ?: listOf()).size < 2) sendIntroCompleted()
    }

    private fun sendIntroCompleted() {
        // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared; any
        // failure is swallowed.
        viewModelScope.launch {
            try {
                introRepository.sendIntroCompleted(intro.id).await()
            } catch (exception: Throwable) {
                // игнорируем ошибку
            }
        }
    }

    fun processPageChanged(position: Int) {
        // Out-of-range positions or a null slide list leave page at its previous value.
        intro.slides?.getOrNull(position)?.let { _page.value = it }
    }

    fun processNext(currentPosition: Int, total: Int) {
        // Example with total 3: at position 2 a successful result is emitted; at position 1 slide
        // 2 is opened and, since 1 == 3-2, completion is also reported.
        if (currentPosition >= total - 1) {
            _result.value = IntroResult(
                link = null,
                screen = screen,
                introId = null,
                slideId = null,
                isResultOk = true
            )
        } else {
            _openNextEvent.value = currentPosition + 1
        }

        if (currentPosition == total - 2) sendIntroCompleted()
    }

    fun processButtonClick(currentPosition: Int, total: Int) {
        val clickUrl = intro.slides?.getOrNull(currentPosition)?.button?.link

        // A button without a link acts like Next, except on the last slide, where it finishes with
        // a null link; a button with a link always finishes, passing that link.
        if (clickUrl == null && currentPosition < total - 1) {
            _openNextEvent.value = currentPosition + 1
        } else {
            _result.value = IntroResult(
                link = clickUrl,
                screen = screen,
                introId = null,
                slideId = null,
                isResultOk = true
            )
        }

        if (currentPosition == total - 2) sendIntroCompleted()
    }

    fun processBack(slidePosition: Int) {
        val id = intro.id
        // No result is emitted when the position has no slide, so back is ignored in that case.
        val introSlideId = intro.slides?.getOrNull(slidePosition)?.id ?: return
        // Back is the only path that sets isResultOk to false and carries the intro and slide ids.
        _result.value = IntroResult(
            link = null,
            screen = screen,
            introId = id,
            slideId = introSlideId,
            isResultOk = false
        )
    }

    fun processAdClick() {
        // Nothing is emitted when the intro has no ordCreative or its id is null.
        _dialog.value = homeRouter.getAdvertiseDialogFragment(intro.ordCreative?.id ?: return)
    }
}
