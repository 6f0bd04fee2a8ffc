package app.payment;

/**
 * Builds the ResponseRepository from its analytics, parameter, state, holder and event bus
 * dependencies.
 */
public final class ResponseFactory implements fr.d_2 {
    public final AnalyticsTrackerFactory analyticsProvider;
    public final ms.a_2 paramProvider;
    public final ms.a_2 stateProvider;
    public final ms.a_2 holderProvider;
    public final EventBusFactory eventBusProvider;

    public ResponseFactory(ResponseModule module, AnalyticsTrackerFactory analyticsProvider, ms.a_2 paramProvider, ms.a_2 stateProvider, ms.a_2 holderProvider, EventBusFactory eventBusProvider) {
        this.analyticsProvider = analyticsProvider;
        this.paramProvider = paramProvider;
        this.stateProvider = stateProvider;
        this.holderProvider = holderProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new ResponseRepository, passes it through fr.h_2.e, and returns it
        // typed as MarkerInterfaceTwo.
        return (MarkerInterfaceTwo) fr.h_2.e(new ResponseRepository((AnalyticsTracker) this.analyticsProvider.get(), (ParamExtractor) this.paramProvider.get(), (PaymentState) this.stateProvider.get(), (ResponseHolder) this.holderProvider.get(), (EventBus2) this.eventBusProvider.get()));
    }
}
