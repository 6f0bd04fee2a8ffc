/*
 * Drives the no-internet error screen by keeping the latest retry listener taken from the payment
 * state. It plays an error sound once per showing and routes screen events to either the base
 * effect or a retry. The OnStart hook and the retry path share the mediaStarted flag.
 */
package app.factories

import androidx.lifecycle.viewModelScope
import app.payment.api.SdkConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import media.MediaPlayer
import modern.payments.ecomAndroid.util.TryAgainListener
import payment.state.PaymentState
import payment.state.StateStore
import store.ActionDispatcher
import ecom.ui.BaseViewModel
import ecom.ui.BaseViewModel.ViewEvent

class NoInternetViewModel(
    screenState: StateStore,
    reducer: ActionDispatcher,
    configRepository: SdkConfigRepository,
    private val mediaPlayer: MediaPlayer
) : BaseViewModel<ScreenEvent>(
    configRepository,
    reducer
) {

    /**
     * Keeps only NoInternet errors and wraps their caller in a listener. Eager sharing starts
     * collecting at construction, so a retry click sees the latest error; the value is null until
     * one arrives.
     */
    private val tryAgainEvent: StateFlow<TryAgainListener?> =
        screenState.state.map{ it.peekContent() }
            .filterIsInstance<PaymentState.ErrorState.NoInternet>()
            .map { TryAgainListener(it.caller) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private var mediaStarted = false

    override fun sendEvent(event: ViewEvent) {
        super.sendEvent(event)
        // The flag stops repeated OnStart events from replaying the sound.
        if (event == ViewEvent.OnStart && !mediaStarted) {
            mediaPlayer.playErrorSound()
            mediaStarted = true
        }
    }

    fun dispatchEvent(event: ScreenEvent) {
        when (event) {
            ScreenEvent.ToPaymentMethodsEvent -> launchEffect()
            ScreenEvent.TryAgainEvent -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // Cleared before retrying so the next OnStart plays the sound again; if no
                    // NoInternet state was seen, the safe call makes the click do nothing.
                    mediaStarted = false
                    tryAgainEvent.value?.performClick()
                }
            }
        }
    }
}
