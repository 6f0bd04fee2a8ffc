/*
 * Provides card-to-card payment API instances and reports Card2CardApi as the type this factory
 * serves.
 */
package ru.dorlevan.mbdg.android.cardpay;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext;

import tp.Card2CardApi;
import tp.CardPayServiceImpl;

@Keep
public final class CardPayServiceFactory implements ServiceFactory<Card2CardApi> {
    @Override
    public Card2CardApi create(ServiceContext context) {
        // Each call makes a new CardPayServiceImpl bound to the context that is passed in.
        return new CardPayServiceImpl(context);
    }

    @Override
    public Class<Card2CardApi> name() {
        return Card2CardApi.class;
    }
}
