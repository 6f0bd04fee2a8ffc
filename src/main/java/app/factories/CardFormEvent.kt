/*
 * Card form input as events: edits carry new text, date edits carry month and year, clicks carry
 * nothing.
 */
package app.factories

sealed class CardFormEvent {

    data class OnCardNumberModifiedEvent(val text: String) : CardFormEvent()
    data class OnCvvModifiedEvent(val text: String) : CardFormEvent()

    data class OnDateModifiedEvent(val month: String, val year: String) : CardFormEvent()

    data object OnNextButtonClickedEvent : CardFormEvent()
    data object OnCancelButtonClickedEvent : CardFormEvent()
    data object OnShortCardNumberClickedEvent : CardFormEvent()
}
