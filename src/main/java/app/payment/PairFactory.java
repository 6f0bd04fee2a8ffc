package app.payment;

public final class PairFactory implements fr.d_2 {
    public final ViewModelFactory factory;
    public final ms.a_2 eventChannelProvider;

    public PairFactory(ViewModelFactory viewModelFactory, ms.a_2 eventChannelProvider) {
        this.factory = viewModelFactory;
        this.eventChannelProvider = eventChannelProvider;
    }

    @Override
    public final Object get() {
        // Returns a new ResultMapper, not a pair, built from the ApiService and EventChannel.
        return new ResultMapper((ApiService) this.factory.get(), (EventChannel) this.eventChannelProvider.get());
    }
}
