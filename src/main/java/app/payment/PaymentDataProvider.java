package app.payment;

public final class PaymentDataProvider implements fr.d_2 {
    public final ms.a_2 repositoryProvider;

    public PaymentDataProvider(EmptyMarker2 emptyMarker2, ms.a_2 lazyProvider) {
        this.repositoryProvider = lazyProvider;
    }

    @Override
    public final Object get() {
        // repositoryProvider must yield ViewDependencies. Each get() builds a new PaymentApiImpl.
        ViewDependencies dependencies = (ViewDependencies) this.repositoryProvider.get();
        return (PaymentApi) fr.h_2.e(new PaymentApiImpl(dependencies));
    }
}
