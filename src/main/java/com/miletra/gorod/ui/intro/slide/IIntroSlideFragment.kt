/*
 * View contract for one intro slide. openNext is marked Skip, so it is not kept for later replay.
 */
package com.miletra.gorod.ui.intro.slide

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.IntroSplashScreenSlide

interface IIntroSlideFragment: MvpView {
    fun showSlide(item: IntroSplashScreenSlide)
    @Skip
    open fun openNext()
}
