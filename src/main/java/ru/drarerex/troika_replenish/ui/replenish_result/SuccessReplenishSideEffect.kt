/*
 * Lists the one-off commands the view model sends to the fragment. CloseScreen and CloseResult
 * both go back, but only CloseResult first posts a success result.
 */
package ru.drarerex.troika_replenish.ui.replenish_result

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.entity.MainNavigationAction

sealed class SuccessReplenishSideEffect {

    data class OpenParentDialogFragment(val dialogFragment: DialogFragment) : SuccessReplenishSideEffect()
    data class OnNavigationAction(val action: MainNavigationAction) : SuccessReplenishSideEffect()
    data object CloseScreen : SuccessReplenishSideEffect()
    data object CloseResult : SuccessReplenishSideEffect()
}
