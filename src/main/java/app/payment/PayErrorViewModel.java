package app.payment;

import spay.sdk.domain.model.response.SPaySdkConfig;

/**
 * Shows the localized pay-error text, and the commission toggle starts as false.
 */
public final class PayErrorViewModel extends BaseStateViewModel {

    public final kotlinx.coroutines.flow.StateFlow commissionState = dw.h_2.c(dw.q0_2.a(new ToggleState(Boolean.FALSE)));
    public final kotlinx.coroutines.flow.StateFlow errorState;

    public PayErrorViewModel(NavigationHost navigator, PaymentState paymentState, EventChannel eventChannel, ConfigHolder configHolder) {
        super(navigator, paymentState, eventChannel);
        dw.a0_2 mutableErrorState = dw.q0_2.a(null);
        this.errorState = dw.h_2.c(mutableErrorState);
        SPaySdkConfig config = ((ConfigSource) configHolder).config;
        // A missing SDK config fails construction with MissingConfigException.
        if (config == null) {
            throw MissingConfigException.INSTANCE;
        }
        // errorState stays null until this line runs.
        mutableErrorState.f(config.getLocalization().getPayError());
    }
}
