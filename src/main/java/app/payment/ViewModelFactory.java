/*
 * Builds a new PaymentStepImpl on each get from the API, state, feature flags, navigation host and
 * error mapper providers, plus new result and response mappers, and runs it through Dagger's
 * non-null check.
 */
package app.payment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Factory for creating PaymentStep with its dependencies. */
public final class ViewModelFactory implements Factory<PaymentStep> {
    public final Provider<PaymentApi> paymentApi;
    public final Provider<PaymentState> paymentState;
    public final Provider<FeatureFlags> featureFlags;
    public final NavigationHostFactory navigationHost;
    public final ErrorMapperProvider errorMapperProvider;

    public ViewModelFactory(StateHolderProvider module, Provider<PaymentApi> paymentApi, Provider<PaymentState> paymentState, Provider<FeatureFlags> featureFlags, NavigationHostFactory navigationHost, ErrorMapperProvider errorMapperProvider) {
        this.paymentApi = paymentApi;
        this.paymentState = paymentState;
        this.featureFlags = featureFlags;
        this.navigationHost = navigationHost;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public PaymentStep get() {
        // As in PaymentFactory, the mappers are created for each object, so no two steps share a
        // ResultMapper or ResponseMapper.
        return Preconditions.checkNotNullFromProvides(new PaymentStepImpl(paymentApi.get(),
        paymentState.get(),
        featureFlags.get(),
        navigationHost.get(),
        errorMapperProvider.get(),
        new ResultMapper(),
        new ResponseMapper()));
    }
}
