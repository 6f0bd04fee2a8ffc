/*
 * Builds card API instances for the service layer, with CardApi as the type under which the
 * factory is registered.
 */
package ru.dorlevan.mbdg.android.card;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext;

import pp.CardApi;
import pp.CardServiceImpl;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public final class CardServiceFactory implements ServiceFactory<CardApi> {
    @Override
    public CardApi create(ServiceContext context) {
        // Each call returns a new instance tied to the given context, and nothing is cached.
        return new CardServiceImpl(context);
    }

    @Override
    public Class<CardApi> name() {
        return CardApi.class;
    }
}
