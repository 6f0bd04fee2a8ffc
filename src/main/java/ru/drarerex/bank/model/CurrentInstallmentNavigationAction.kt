/*
 * Sealed navigation actions with one variant, which pushes the given fragment.
 */
package ru.drarerex.bank.model

import androidx.fragment.app.Fragment

sealed class CurrentInstallmentNavigationAction {
    data class PushFragment(val fragment: Fragment) : CurrentInstallmentNavigationAction()
}
