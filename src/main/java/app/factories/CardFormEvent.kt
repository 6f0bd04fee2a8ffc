package app.factories

/**
 * Input events from the card form. The expiry date arrives as separate month and year strings.
 */
sealed class CardFormEvent {

    data class OnCardNumberModifiedEvent(val text: String) : CardFormEvent()
    data class OnCVVModifiedEvent(val text: String) : CardFormEvent()

    data class OnDateModifiedEvent(val month: String, val year: String) : CardFormEvent()

    data object OnNextBtnClickedEvent : CardFormEvent()
    data object OnCancelBntClickedEvent : CardFormEvent()
    data object OnShortCardNumberClickedEvent : CardFormEvent()
}
