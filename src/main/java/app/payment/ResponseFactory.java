package app.payment;

/**
 * Dagger factory for the response repository. It stores only the analytics, parameter, state,
 * holder and event bus sources; each of them is read when get runs. The constructor receives the
 * module but does not keep it.
 */
public final class ResponseFactory implements dagger.internal.Factory {
    public final AnalyticsTrackerFactory analyticsProvider;
    public final javax.inject.Provider paramProvider;
    public final javax.inject.Provider stateProvider;
    public final javax.inject.Provider holderProvider;
    public final EventBusFactory eventBusProvider;

    /**
     * The argument order here does not match the order used for the repository constructor in get,
     * so the field names are what matter when this is wired.
     */
    public ResponseFactory(ResponseModule module, AnalyticsTrackerFactory analyticsProvider, javax.inject.Provider paramProvider, javax.inject.Provider stateProvider, javax.inject.Provider holderProvider, EventBusFactory eventBusProvider) {
        this.analyticsProvider = analyticsProvider;
        this.paramProvider = paramProvider;
        this.stateProvider = stateProvider;
        this.holderProvider = holderProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new ResponseRepository, passes it through dagger.internal.Preconditions.checkNotNullFromProvides, and returns it
        // typed as MarkerInterfaceTwo.
        return (MarkerInterfaceTwo) dagger.internal.Preconditions.checkNotNullFromProvides(new ResponseRepository((AnalyticsTracker) this.analyticsProvider.get(), (ParamExtractor) this.paramProvider.get(), (PaymentState) this.stateProvider.get(), (ResponseHolder) this.holderProvider.get(), (EventBus2) this.eventBusProvider.get()));
    }
}
