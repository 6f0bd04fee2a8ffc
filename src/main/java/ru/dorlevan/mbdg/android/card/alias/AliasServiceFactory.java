/*
 * Makes alias service instances from a service context and names AliasService as the type this
 * factory provides.
 */
package ru.dorlevan.mbdg.android.card.alias;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext;

import qp.AliasService;
import qp.AliasServiceImpl;

@Keep
public final class AliasServiceFactory implements ServiceFactory<AliasService> {
    @Override
    public AliasService create(ServiceContext context) {
        // A new implementation is created on every call, so instances never share state through
        // this factory.
        return new AliasServiceImpl(context);
    }

    @Override
    public Class<AliasService> name() {
        return AliasService.class;
    }
}
