/*
 * Builds a view model whose state maps the session holder's state flow through CollectorWrapper,
 * MappedFlow and BindingStateFlow. The result is shared in the view model scope, starting from the
 * binding error title resource. Construction fails unless the holder's config action is a
 * BindingErrorAction.
 */
package app.payment;

import spay.sdk.R;

public final class BindingViewModel extends BaseStateViewModel {
    public final EventChannel config;
    public final int titleRes;

    public final kotlinx.coroutines.flow.StateFlow state;

    /**
     * sessionController must be a SessionTokenHolder, or the cast throws ClassCastException before
     * the state flow is built.
     */
    public BindingViewModel(NavigationHost navigator, PaymentState preFlow, EventChannel config, SessionToken sessionController) {
        super(navigator, preFlow, config);
        this.config = config;
        this.titleRes = R.string.spay_pay_binding_default_error_title_text;
        SessionTokenHolder holder = (SessionTokenHolder) sessionController;
        kotlinx.coroutines.flow.StateFlow sessionState = holder.stateFlow;
        CollectorWrapper wrapper = new CollectorWrapper(sessionState);
        MappedFlow flow = new MappedFlow(wrapper);
        // WhileSubscribed(0, Long.MAX_VALUE) stops the upstream as soon as the last subscriber
        // leaves and never resets the cached value to the initial one.
        this.state = kotlinx.coroutines.flow.FlowKt.stateIn(new BindingStateFlow(flow, this), androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), this.titleRes);
        // Only a binding error configuration is accepted here
        if (!(holder.getConfig().action instanceof BindingErrorAction)) {
            throw new IllegalConfigException(holder.getConfig().toString());
        }
    }
}
