/*
 * Models navigation requests as a sealed set, so a when expression over them can cover every case:
 * a bound number with its result, a confirmed binding, or a fragment to push.
 */
package ru.drarerex.troika_confirmation.model

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.TroikaBindingByNumber
import ru.drarerex.core.model.network.TroikaBindingConfirmation

sealed class TroikaConfirmationNavigationAction {
    data class ProcessNumberBound(val number: String, val result: TroikaBindingByNumber) :
        TroikaConfirmationNavigationAction()

    data class ProcessBindingConfirmed(val result: TroikaBindingConfirmation) :
        TroikaConfirmationNavigationAction()

    data class PushFragment(val fragment: Fragment) : TroikaConfirmationNavigationAction()
}
