/*
 * Models the home screen's side effects, each being either a dialog fragment to show or a
 * navigation action.
 */
package ru.drarerex.home.ui.home

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.entity.MainNavigationAction

/**
 * Sealed, so an exhaustive when over these two subclasses needs no else branch.
 */
sealed class HomeSideEffect {

    data class ShowParentDialogFragment(val dialogFragment: DialogFragment) : HomeSideEffect()

    data class OnNavigationAction(val navigationAction: MainNavigationAction) : HomeSideEffect()

}
