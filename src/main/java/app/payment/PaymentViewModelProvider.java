/*
 * Dagger factory that builds a ViewModelFactory from the handler and storage providers on each get
 * and returns it as PaymentViewModel; the PaymentSdkFactory argument is not kept.
 */
package app.payment;

public final class PaymentViewModelProvider implements dagger.internal.Factory {
    public final HandlerProvider handlerProvider;
    public final StorageProvider storageProvider;

    public PaymentViewModelProvider(PaymentSdkFactory paymentSdkFactory, HandlerProvider handlerProvider2, StorageProvider storageProvider2) {
        this.handlerProvider = handlerProvider2;
        this.storageProvider = storageProvider2;
    }

    @Override
    public final Object get() {
        return (PaymentViewModel) dagger.internal.Preconditions.checkNotNullFromProvides(new ViewModelFactory((j70.d_2) this.handlerProvider.get(), (PaymentStorage) this.storageProvider.get()));
    }
}
