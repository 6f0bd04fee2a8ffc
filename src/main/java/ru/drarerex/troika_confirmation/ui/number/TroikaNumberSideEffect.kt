/*
 * Lists one-off events the number screen's logic can emit: an error with a nullable message, or a
 * navigation action.
 */
package ru.drarerex.troika_confirmation.ui.number

import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction

sealed class TroikaNumberSideEffect {
    data class OnError(
        val msg: String?
    ) : TroikaNumberSideEffect()

    data class OnNavigationAction(
        val action: TroikaConfirmationNavigationAction
    ) : TroikaNumberSideEffect()
}
