/*
 * Screen events that retry or go to the payment methods.
 */
package app.factories

sealed class ScreenEvent {
    data object TryAgainEvent : ScreenEvent()
    data object ToPaymentMethodsEvent : ScreenEvent()
}
