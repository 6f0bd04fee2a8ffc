/*
 * Dagger factory that builds a NavigationHost on each get call from four providers: a context, the
 * feature flags, the payment state and an event bus. Every provider is resolved fresh on each
 * call. The new host passes through Dagger's not-null check for provided values.
 */
package app.payment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentProvider implements Factory {

    public final Factory contextProvider;

    public final Provider configProvider;

    public final Provider repositoryProvider;

    public final EventBusFactory settingsProvider;

    /**
     * The module argument is accepted but not stored; get uses only the four providers.
     */
    public ComponentProvider(NavigationModule module, Factory contextProvider, Provider configProvider, Provider repositoryProvider, EventBusFactory settingsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {

        Context context = (Context) contextProvider.get();

        FeatureFlags featureFlags = (FeatureFlags) configProvider.get();

        PaymentState paymentState = (PaymentState) repositoryProvider.get();

        EventBus2 eventBus = (EventBus2) settingsProvider.get();

        return (NavigationHost) Preconditions.checkNotNullFromProvides(
                new NavigationHost(context, featureFlags, paymentState, eventBus)
        );
    }
}
