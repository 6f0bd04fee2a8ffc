/*
 * Presents an intro made of slides. The intro must be assigned before the view attaches, because
 * every method reads it. The presenter shows the slides and an ad label when a creative id exists,
 * and it walks the position forward or opens the intro link at the end. It reports completion to
 * the repository once, either on attach for fewer than two slides or on reaching the last slide.
 */
package com.miletra.gorod.ui.intro

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.IntroSplashScreen
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class IntroPresenter(
    private val introRepository: IIntroRepository,
    private val homeRouter: IHomeRouter
) : BaseMvpPresenter<IIntroActivity>() {

    lateinit var intro: IntroSplashScreen

    override fun onFirstViewAttach() {
        val slides = intro.slides ?: emptyList()
        intro.ordCreative?.id?.let {
            viewState.showAdLabel(intro.ordCreative?.marker)
        }
        viewState.showSlides(intro.type, slides)
        if (slides.size < 2) {
            sendIntroCompleted()
        }
    }

    /**
     * With count 3, position 1 shows slide 2 and also reports completion, and position 2 then
     * opens the intro link.
     */
    fun processNext(position: Int, count: Int) {
        if (position < count - 1) {
            viewState.showNext(position + 1)
        } else {
            viewState.showCompleted(intro.link)
        }
        if (position == count - 2) {
            sendIntroCompleted()
        }
    }

    fun processBack(position: Int) {
        val introId = intro.id
        // An out-of-range position or a slide without an id does nothing.
        val slideId = intro.slides?.getOrNull(position)?.id ?: return
        viewState.processBackResult(introId, slideId)
    }

    fun processAdClick() {
        intro.ordCreative?.id?.let { creativeId ->
            viewState.showDialog(homeRouter.getAdvertiseDialogFragment(creativeId))
        }
    }

    fun processLoadingSate(state: LoadingState) {
        viewState.showLoadingState(state, intro.type)
    }

    /**
     * Failures are ignored by the empty error handler, and the subscription is added to the
     * presenter's disposables.
     */
    private fun sendIntroCompleted() {
        introRepository.sendIntroCompleted(intro.id)
            .observeOnMainThread()
            .subscribe({ }, { })
            .putIn(disposables)
    }

}
