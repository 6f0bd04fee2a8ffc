package app.payment;

public final class ServiceFactory implements dagger.internal.Factory {
    public final ViewModelFactory factory;
    public final javax.inject.Provider eventChannelProvider;

    public ServiceFactory(ModuleMarker moduleMarker, ViewModelFactory viewModelFactory, javax.inject.Provider eventChannelProvider) {
        this.factory = viewModelFactory;
        this.eventChannelProvider = eventChannelProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new OtpRequestHandler from the ApiService and EventChannel providers
        // and passes it through dagger.internal.Preconditions.checkNotNullFromProvides.
        return (OtpRequestHandler) dagger.internal.Preconditions.checkNotNullFromProvides(new OtpRequestHandler((ApiService) this.factory.get(), (EventChannel) this.eventChannelProvider.get()));
    }
}
