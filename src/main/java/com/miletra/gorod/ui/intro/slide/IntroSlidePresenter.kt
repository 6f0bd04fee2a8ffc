/*
 * Presenter for one intro slide. The slide must be set before the first view attaches, or lateinit
 * throws. On first attach the slide is shown, and each action click requests openNext.
 */
package com.miletra.gorod.ui.intro.slide

import ru.drarerex.core.model.network.IntroSplashScreenSlide
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class IntroSlidePresenter : BaseMvpPresenter<IIntroSlideFragment>() {

    lateinit var slide: IntroSplashScreenSlide

    override fun onFirstViewAttach() {
        viewState.showSlide(slide)
    }

    fun processActionClick() {
        viewState.openNext()
    }

}
