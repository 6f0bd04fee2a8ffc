/*
 * Builds card check service instances for the service layer, keyed by the CardCheckService
 * interface type.
 */
package ru.dorlevan.mbdg.android.cardpay.check;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext;

import vp.CardCheckService;
import vp.CardCheckServiceImpl;

@Keep
public final class CardCheckServiceFactory implements ServiceFactory<CardCheckService> {

    @Override
    public CardCheckService create(ServiceContext context) {
        // Each call returns a new instance that uses the given context and is never cached here.
        return new CardCheckServiceImpl(context);
    }

    @Override
    public Class<CardCheckService> name() {
        return CardCheckService.class;
    }

}
