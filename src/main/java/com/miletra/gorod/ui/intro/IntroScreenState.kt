/*
 * Holds the intro screen's load state and an optional slide list that defaults to null.
 */
package com.miletra.gorod.ui.intro

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.IntroSplashScreenSlide

data class IntroScreenState(
    val screenState: ScreenState,
    val slides: List<IntroSplashScreenSlide>? = null
)
