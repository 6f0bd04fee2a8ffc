/*
 * Models card-activation navigation steps as a sealed hierarchy, so a when over them can be
 * exhaustive; three cases carry a payload, and password-reset cancellation is a singleton.
 */
package ru.drarerex.bank.model

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.entity.ResultType

sealed class CardActivationNavigationAction {
    data class ProcessCardActivation(
        val result: ResultType,
    ) : CardActivationNavigationAction()

    data class ProcessOtpCanceled(
        val documentId: String,
    ) : CardActivationNavigationAction()

    object ProcessPasswordResetCancelled : CardActivationNavigationAction()

    data class PushFragment(
        val fragment: Fragment,
    ) : CardActivationNavigationAction()
}
