/*
 * Screen model that turns the payment status repository into state flows and runs a short
 * countdown when the status is an error. The OTP lifetime flow maps each status change. Payment
 * status merges the shared payment status with the repository status. Screen state joins the
 * non-null lifetime values with a locally held extra state. The timer is created in init and
 * cancelled when the screen closes.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class CountdownViewModel(
    navigationStateProvider: NavigationStateProvider,
    paymentState: PaymentStateHolder,
    parameters: StatusRepository,
    navigator: Navigator,
    args: ScreenArgs
) : BaseStateViewModel(navigationStateProvider, paymentState, navigator), ScreenModel {


    /**
     * Five seconds; it is read only when the timer is built in init, so changing it later does not
     * affect a timer that is already running.
     */
    var timeoutMilli = 1000L * 5
    /**
     * Both listeners are declared above init because initializers run in declaration order, and
     * init hands these instances to the timer.
     */
    val tickListener = CountdownTickListener(this)
    val finishListener = CountdownFinishListener(this)

    val otpLifetimeTimer: StateFlow<Any?>
    val paymentStatus: StateFlow<Any?>
    val extraState: MutableStateFlow<Any?>
    val screenState: StateFlow<Any?>

    /**
     * Stays null unless the outcome was an error at construction, so every use must go through a
     * safe call.
     */
    var countDownTimer: OtpCountDownTimer? = null

    init {
        // parameters must be a StatusRepositoryImpl and paymentState a PaymentStateData; any other
        // implementation makes these casts throw ClassCastException.
        val statusRepository = parameters as StatusRepositoryImpl
        val statusFlow = statusRepository.statusFlow
        val statusSource = StatusSourceFlow(statusFlow)
        val startedStatus = StatusMappedFlow(statusSource).mapLatest(StatusStartBlock(null))
        // WhileSubscribed keeps the upstream running only while there are collectors; null is the
        // value until the first status is mapped.
        otpLifetimeTimer = startedStatus.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
        paymentStatus = combine(
            (paymentState as PaymentStateData).paymentStatusState.asStateFlow(),
            statusRepository.statusFlow,
            PaymentStatusCombiner(null)
        ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
        extraState = MutableStateFlow(null)
        // Nulls from the lifetime flow are filtered out, so screen state stays null until a real
        // lifetime value arrives.
        screenState = combine(
            otpLifetimeTimer.filterNotNull(),
            extraState,
            ScreenStateCombiner(null)
        ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
        // The countdown only runs when the current outcome is an error state
        if (statusRepository.currentOutcome().state is ErrorState) {
            // The timer counts down from timeoutMilli, with one tick interval of a second.
            countDownTimer = OtpCountDownTimer(timeoutMilli, 1000L, tickListener, finishListener)
            countDownTimer?.start()
        }
    }

    override fun tickCallback(): (Long) -> Unit = tickListener

    override fun finishCallback(): () -> Unit = finishListener

    override fun onScreenEvent(event: ScreenEvent) {
        when (event) {
            ScreenShown -> {
                otpLifetimeTimer.value
            }
            ScreenClosed -> {
                try {
                    countDownTimer?.cancel()
                } catch (e: UninitializedPropertyAccessException) {
                }
                otpLifetimeTimer.value
            }
            else -> {}
        }
    }
}
