package app.payment;

public final class ServiceFactory implements fr.d_2 {
    public final ViewModelFactory factory;
    public final ms.a_2 eventChannelProvider;

    public ServiceFactory(ModuleMarker moduleMarker, ViewModelFactory viewModelFactory, ms.a_2 eventChannelProvider) {
        this.factory = viewModelFactory;
        this.eventChannelProvider = eventChannelProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new OtpRequestHandler from the ApiService and EventChannel providers
        // and passes it through fr.h_2.e.
        return (OtpRequestHandler) fr.h_2.e(new OtpRequestHandler((ApiService) this.factory.get(), (EventChannel) this.eventChannelProvider.get()));
    }
}
