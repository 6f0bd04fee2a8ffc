/*
 * Closed set of actions for the PIN-change flow; being sealed, an exhaustive `when` over it needs
 * no else branch.
 */
package ru.drarerex.bank.model

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.entity.ResultType

sealed class ChangePinNavigationAction {

    /**
     * Singleton variants compare by identity, while the data class variants compare by their
     * fields.
     */
    object Finish : ChangePinNavigationAction()

    data class PushFragment(
        val fragment: Fragment
    ) : ChangePinNavigationAction()

    data class ProcessChangePin(
        val result: ResultType
    ) : ChangePinNavigationAction()

    object ProcessPasswordResetCancelled : ChangePinNavigationAction()

    data class ProcessOtpCanceled(
        val cardId: String,
        val documentId: String
    ) : ChangePinNavigationAction()
}
