/*
 * Groups an intro's display data. Unlike SlideInfo, it holds the whole slide list and an optional
 * progress flag.
 */
package ru.drarerex.intro.ui.model

import ru.drarerex.core.model.network.IntroSplashScreenSlide
import ru.drarerex.core.model.network.IntroView
import ru.drarerex.core.model.network.OrdCreative

data class IntroScreenData(
    val introId: Long?,
    val ordCreative: OrdCreative?,
    val view: IntroView?,
    val showProgress: Boolean?,
    val shareText: String?,
    val slides: List<IntroSplashScreenSlide>
)
