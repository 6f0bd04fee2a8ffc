package app.payment

import androidx.lifecycle.ViewModel

/**
 * Base for payment view models; keeps router and repository so subclasses can navigate and read
 * payment state.
 */
abstract class PaymentBaseViewModel(router: NavigationHost, repository: PaymentState, eventChannel: EventChannel) : ViewModel() {
    val router: NavigationHost = router

    val repository: PaymentState = repository

    // The base implementation only matches the known events and takes no action.
    open fun dispatchEvent(event: PaymentEvent) {
        if (event != NoOpState && event != IdleEvent && event != PassiveEvent && event != QuietEvent && event != DefaultSingletonH) {
            event == TrailingEvent
        }
    }
}
