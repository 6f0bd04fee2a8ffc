/*
 * Carries the outcome of an intro screen: an optional link, the screen, optional ids and a success
 * flag.
 */
package ru.drarerex.intro.ui.model

import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.Link

data class IntroResult(
    val link: Link?,
    val screen: IntroScreen,
    val introId: Long?,
    val slideId: Long?,

    val isResultOk: Boolean
)
