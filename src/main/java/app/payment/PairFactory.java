package app.payment;

/**
 * Dagger factory that builds a new ResultMapper on each get call. It takes the ApiService from the
 * view model factory and the EventChannel from the provider, resolving both again each time.
 */
public final class PairFactory implements dagger.internal.Factory {
    public final ViewModelFactory factory;
    public final javax.inject.Provider eventChannelProvider;

    public PairFactory(ViewModelFactory viewModelFactory, javax.inject.Provider eventChannelProvider) {
        this.factory = viewModelFactory;
        this.eventChannelProvider = eventChannelProvider;
    }

    @Override
    public final Object get() {
        return new ResultMapper((ApiService) this.factory.get(), (EventChannel) this.eventChannelProvider.get());
    }
}
