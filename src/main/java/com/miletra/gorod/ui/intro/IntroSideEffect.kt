/*
 * Sealed set of one-off commands for the intro screen, so a when over it can be exhaustive; each
 * subclass carries only the data needed to act on it.
 */
package com.miletra.gorod.ui.intro

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.entity.GorodAction

sealed class IntroSideEffect {

    data class ShowError(val msg: String?) : IntroSideEffect()
    data object DismissDialog : IntroSideEffect()
    data object OpenMarket : IntroSideEffect()
    /**
     * A null action is allowed here, as in the sign-in and replenish effects.
     */
    data class OpenSignUp(val action: GorodAction?) : IntroSideEffect()
    data class OpenSignIn(val action: GorodAction?) : IntroSideEffect()
    data class OpenUnauthorizedReplenish(val action: GorodAction?) : IntroSideEffect()
    data class ShowDialog(val dialogFragment: DialogFragment) : IntroSideEffect()
    data object Exit : IntroSideEffect()
    data object ShowUpdateDialog : IntroSideEffect()
    data class StartUpdate(val code: Int) : IntroSideEffect()
}
