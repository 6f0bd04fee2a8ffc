package app.payment;

import android.content.Context;

/**
 * The serviceFactory argument is not kept. Creation goes through the static ServiceFactory.create.
 */
public final class ServiceProviderFactory implements fr.d_2 {
    public final fr.d_2 contextProvider;
    public final ms.a_2 optionsProvider;

    public ServiceProviderFactory(ServiceFactory serviceFactory, fr.d_2 contextProvider, ms.a_2 optionsProvider) {
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
    }

    /**
     * Calls create with the current context and options on every get().
     */
    @Override
    public final Object get() {
        return (j70.d_2) fr.h_2.e(ServiceFactory.create((Context) contextProvider.get(),
                (m00.d0_2) optionsProvider.get()));
    }
}
