/*
 * Sealed set of screen intents (number edits, button click, open-screen logging) that the view
 * model's process dispatches on.
 */
package ru.drarerex.troika_confirmation.ui.number

import ru.drarerex.core.model.entity.InputTextFieldState

sealed class TroikaNumberViewAction {
    data class OnTroikaNumberChange(val input: InputTextFieldState) : TroikaNumberViewAction()

    data object OnActionClick : TroikaNumberViewAction()

    data object LogOpenScreen : TroikaNumberViewAction()
}
