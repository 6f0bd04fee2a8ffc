/*
 * Sealed set of intro screen user inputs; the sign-in and close clicks carry where in the slides
 * they happened.
 */
package com.miletra.gorod.ui.intro

sealed class IntroViewAction {
    data object OnRetryClick : IntroViewAction()
    data class OnSignInClick(val isLastSlide: Boolean) : IntroViewAction()
    data object OnUnAuthorizedReplenishClick : IntroViewAction()
    data class OnCloseClick(val page: Int) : IntroViewAction()
}
