/*
 * View model exposing a commission toggle flow fixed at false and an error flow. The error flow
 * starts as null and is handed the pay-error localization from the SDK config during construction.
 */
package app.payment;

import spay.sdk.domain.model.response.SPaySdkConfig;

public final class PayErrorViewModel extends BaseStateViewModel {

    public final kotlinx.coroutines.flow.StateFlow commissionState = kotlinx.coroutines.flow.FlowKt.asStateFlow(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ToggleState(Boolean.FALSE)));
    public final kotlinx.coroutines.flow.StateFlow errorState;

    public PayErrorViewModel(NavigationHost navigator, PaymentState paymentState, EventChannel eventChannel, ConfigHolder configHolder) {
        super(navigator, paymentState, eventChannel);
        kotlinx.coroutines.flow.MutableStateFlow mutableErrorState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.errorState = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableErrorState);
        // configHolder must be a ConfigSource, or the cast throws ClassCastException.
        SPaySdkConfig config = ((ConfigSource) configHolder).config;
        // A missing config aborts construction with MissingConfigException, so no instance is
        // created without one.
        if (config == null) {
            throw MissingConfigException.INSTANCE;
        }
        mutableErrorState.f(config.getLocalization().getPayError());
    }
}
