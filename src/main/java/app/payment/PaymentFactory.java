/*
 * Builds a PaymentFlowImpl from the request, both error mappers, the payment state and the
 * navigation host, plus new result and response mappers. Each get call asks every provider again
 * and creates new mappers, so this factory caches nothing itself.
 */
package app.payment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Factory for creating PaymentFlow with its dependencies. */
public final class PaymentFactory implements Factory<PaymentFlow> {
    public final RequestFactory requestFactory;
    public final ErrorMapperProvider errorMapperProvider;
    public final PaymentErrorMapperProvider errorMapperFactory;
    public final Provider<PaymentState> stateProvider;
    public final NavigationHostFactory componentProvider;

    public PaymentFactory(PaymentFlowModule module, RequestFactory requestFactory, ErrorMapperProvider errorMapperProvider, PaymentErrorMapperProvider errorMapperFactory, Provider<PaymentState> stateProvider, NavigationHostFactory componentProvider) {
        this.requestFactory = requestFactory;
        this.errorMapperProvider = errorMapperProvider;
        this.errorMapperFactory = errorMapperFactory;
        this.stateProvider = stateProvider;
        this.componentProvider = componentProvider;
    }

    @Override
    public PaymentFlow get() {
        PaymentRequest request = requestFactory.get();
        ErrorMapper errorMapper = errorMapperProvider.get();
        // Both error mappers are typed ErrorMapper. The one from errorMapperFactory goes fourth,
        // after the navigation host, so swapping the two still compiles.
        ErrorMapper paymentErrorMapper = errorMapperFactory.get();
        PaymentState state = stateProvider.get();
        ResultMapper resultMapper = new ResultMapper();
        ResponseMapper responseMapper = new ResponseMapper();
        NavigationHost navigationHost = componentProvider.get();
        // checkNotNullFromProvides throws if the built flow is null, which keeps the non-null rule
        // for provided values.
        return Preconditions.checkNotNullFromProvides(new PaymentFlowImpl(request, errorMapper,
                navigationHost,
                paymentErrorMapper,
                state,
                resultMapper,
                responseMapper));
    }
}
