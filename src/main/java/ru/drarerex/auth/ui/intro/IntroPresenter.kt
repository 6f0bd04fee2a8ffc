/*
 * Drives the intro screen: when the view first attaches, it either loads slides from the
 * repository or shows an empty list, depending on displaySlides. Each load, close and completion
 * request reports LOADING to the view, then NONE or ERROR, and only ClientException messages are
 * passed on. A close click sends a closed report for the current slide and reopens the intro
 * without slides. Sign-up and sign-in clicks first report completion once, when slides exist, and
 * then navigate. The intro loaded here is the shared state that both the close and completion
 * paths read.
 */
package ru.drarerex.auth.ui.intro

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Intro
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class IntroPresenter(
    private val intoRepository: IIntroRepository,
) : BaseMvpPresenter<IIntroActivity>() {

    /**
     * Read only in onFirstViewAttach, so it must be assigned before the view first attaches; later
     * changes have no effect.
     */
    var displaySlides: Boolean = false
    /**
     * Passed unchanged to every navigation call on the view and may be null.
     */
    var gorodAction: GorodAction? = null

    /**
     * Set only by a successful load; while null, close clicks do nothing and action clicks
     * navigate at once.
     */
    private var intro: Intro? = null
    private var isIntroCompleted: Boolean = false

    override fun onFirstViewAttach() {
        if (displaySlides) {
            loadSlides()
        } else {
            // With slides disabled, no request is made and an empty list is shown.
            viewState.showSlides(listOf())
        }
    }

    private fun loadSlides() {
        viewState.showSlidesLoadingState(LoadingState.LOADING, null)
        intoRepository.getAuthIntro()
            .observeOnMainThread()
            .subscribe(::onSlidesLoadingSuccess, ::onSlidesLoadingError)
            .putIn(disposables)
    }

    private fun onSlidesLoadingSuccess(intro: Intro) {
        this.intro = intro
        // A missing splash screen or slide list gives an empty list instead of null.
        viewState.showSlides(this.intro?.splashScreen?.slides.orEmpty())
        viewState.showSlidesLoadingState(LoadingState.NONE, null)
    }

    private fun onSlidesLoadingError(t: Throwable) {
        // Any other error still gives ERROR, but with a null message.
        val message = if (t is ClientException) t.message else null
        viewState.showSlidesLoadingState(LoadingState.ERROR, message)
    }

    fun processSlidesRetryClick() {
        loadSlides()
    }

    fun processCloseClick(slideIndex: Int) {
        // Returns silently without a loaded id, a slide list or a slide at slideIndex; for
        // example, index 5 with 3 slides sends nothing.
        val id = intro?.splashScreen?.id ?: return
        val slides = intro?.splashScreen?.slides ?: return
        val slideId = slides.getOrNull(slideIndex)?.id ?: return

        viewState.showActionProcessingState(LoadingState.LOADING, null)
        intoRepository.sendIntroClosed(id, slideId)
            .observeOnMainThread()
            .subscribe(::onIntroClosedSendingSuccess, ::onIntroClosedSendingError)
            .putIn(disposables)
    }

    private fun onIntroClosedSendingSuccess() {
        viewState.showActionProcessingState(LoadingState.NONE, null)
        viewState.openIntroWithoutSlides(gorodAction)
    }

    private fun onIntroClosedSendingError(t: Throwable) {
        val message = if (t is ClientException) t.message else null
        viewState.showActionProcessingState(LoadingState.ERROR, message)
    }

    fun processSignUpClick() {
        onActionClick { viewState.openSignUp(gorodAction) }
    }

    fun processSignInClick() {
        onActionClick { viewState.openSignIn(gorodAction) }
    }

    // Reports the intro as completed once before running the action.
    private fun onActionClick(action: () -> Unit) {
        val id = intro?.splashScreen?.id
        // With displaySlides false, intro stays null, so this check fails and clicks navigate
        // immediately; a loaded but empty slide list does the same.
        if (!isIntroCompleted && id != null && !intro?.splashScreen?.slides.isNullOrEmpty()) {
            viewState.showActionProcessingState(LoadingState.LOADING, null)
            intoRepository.sendIntroCompleted(id)
                .observeOnMainThread()
                .subscribe({ onIntroCompletedSendingSuccess(action) }, ::onIntroCompletedSendingError)
                .putIn(disposables)
        } else {
            action()
        }
    }

    private fun onIntroCompletedSendingSuccess(action: () -> Unit) {
        // Set only on success, so after an error the next click sends the report again.
        isIntroCompleted = true
        viewState.showActionProcessingState(LoadingState.NONE, null)
        action()
    }

    /**
     * On failure the action is not run and isIntroCompleted stays false.
     */
    private fun onIntroCompletedSendingError(t: Throwable) {
        val message = if (t is ClientException) t.message else null
        viewState.showActionProcessingState(LoadingState.ERROR, message)
    }
}
