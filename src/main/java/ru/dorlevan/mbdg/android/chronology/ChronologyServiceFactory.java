/*
 * Supplies chronology service instances from a service context and reports ChronologyService as
 * the type this factory serves.
 */
package ru.dorlevan.mbdg.android.chronology;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext;

import xp.ChronologyService;
import xp.ChronologyServiceImpl;

@Keep
public final class ChronologyServiceFactory implements ServiceFactory<ChronologyService> {

    @Override
    public ChronologyService create(ServiceContext context) {
        // Every call builds a new implementation tied to the context it receives.
        return new ChronologyServiceImpl(context);
    }

    @Override
    public Class<ChronologyService> name() {
        return ChronologyService.class;
    }

}
