/*
 * Dagger factory that builds a PaymentStateHolder on each get call from a session repository, an
 * event channel and the feature flags. Every provider is resolved again on each call. The result
 * passes through Dagger's not-null check.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentStateProvider implements Factory {

    public final ViewModelFactory sessionProvider;

    public final Provider repositoryProvider;

    public final Provider storageProvider;

    /**
     * The module argument is not stored; get uses only the three providers.
     */
    public PaymentStateProvider(ModuleMarker module, ViewModelFactory sessionProvider, Provider repositoryProvider, Provider storageProvider) {
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {

        SessionRepository session = (SessionRepository) sessionProvider.get();

        EventChannel repository = (EventChannel) repositoryProvider.get();

        FeatureFlags storage = (FeatureFlags) storageProvider.get();

        return (PaymentStateHolder) Preconditions.checkNotNullFromProvides(
                new PaymentStateHolder(session, repository, storage)
        );
    }
}
