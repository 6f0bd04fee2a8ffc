/*
 * Screen model that owns at most one countdown timer and drives it from incoming events. An init
 * event builds a new timer from millisInFuture and countDownInterval, with tick and finish
 * callbacks bound to this controller. Start and stop events then start or cancel whichever timer
 * is currently stored. The base class sees every event first, and events other than the three
 * timer ones return early.
 */
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Управляет таймером обратного отсчёта по событиям экрана.
 */
internal class CountdownController(
    navigationSource: NavigationEventSource,
    stateSource: PaymentState,
    internal val repository: PaymentRepository,
    intentEventSource: EventChannel,
) : BaseStateViewModel(navigationSource, stateSource, intentEventSource), ScreenModel {

    /** Таймер */
    internal var timer: PaymentCountDownTimer? = null
    internal val timerStateFlow = MutableStateFlow<String?>(null)
    internal val timerStateReadOnlyFlow = timerStateFlow.asStateFlow()

    /**
     * Read only when TimerInitEvent builds the timer, so a new value takes effect at the next init
     * and not on a running timer.
     */
    internal var millisInFuture: Long = 4000L
    internal val countDownInterval: Long = 1000L

    override val titles: (Any?) -> Unit = TimerDurationUpdater(this)

    override val descriptions: () -> Unit = TimerFinishAction(this)

    public override fun onEventReceived(event: PaymentEvent) {
        super.onEventReceived(event)
        when (event) {
            TimerInitEvent -> {
                val timer = PaymentCountDownTimer(
                    this.millisInFuture,
                    this.countDownInterval,
                    TimerTickHandler(this),
                    TimerFinishHandler(this),
                )
                this.timer = timer
            }
            // Before any init event the timer is null, so start and stop events do nothing.
            TimerStartEvent -> this.timer?.start()
            TimerStopEvent -> this.timer?.cancel()
            else -> return
        }
    }
}
