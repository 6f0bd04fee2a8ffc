/*
 * Implements ServiceFactory for LoyaltyApi. name() returns the interface class, and create()
 * builds a LoyaltyApiImpl on the given ServiceContext.
 */
package ru.dorlevan.mbdg.android.loyalty;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext;

import yr.LoyaltyApi;
import yr.LoyaltyApiImpl;

@Keep
public final class LoyaltyServiceFactory implements ServiceFactory<LoyaltyApi> {

    @Override
    public final LoyaltyApi create(ServiceContext serviceContext) {
        // Creates a new instance each time, with nothing cached.
        return new LoyaltyApiImpl(serviceContext);
    }

    @Override
    public final Class<LoyaltyApi> name() {
        return LoyaltyApi.class;
    }
}
