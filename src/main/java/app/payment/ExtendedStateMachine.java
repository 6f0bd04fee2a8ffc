/*
 * BaseStateMachine variant that intercepts one event type. For a StatusErrorEvent it only tracks
 * the LC_STATUS_ERROR_VIEW_APPEARED analytics event and stops there. Every other ScreenEvent goes
 * to the base onEvent.
 */
package app.payment;

public final class ExtendedStateMachine extends BaseStateMachine {
    public ExtendedStateMachine(NavigationHost navigationHost, PaymentState paymentState, EventChannel eventChannel) {
        super(navigationHost, paymentState, eventChannel);
    }

    @Override
    public final kotlin.Unit onEvent(ScreenEvent screenEvent) {
        if (screenEvent instanceof StatusErrorEvent) {
            BaseStateMachine.trackEvent(this, AnalyticsEvent.LC_STATUS_ERROR_VIEW_APPEARED);
            return kotlin.Unit.INSTANCE;
        }
        return super.onEvent(screenEvent);
    }
}
