/*
 * Implements DualServiceFactory, so create() receives two ServiceContexts instead of one. It
 * builds a PushApiImpl from them, and name() returns PushApi.class.
 */
package ru.dorlevan.mbdg.android.push.api;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.DualServiceFactory;

import es.PushApi;
import es.PushApiImpl;

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext;

@Keep
public final class PushServiceFactory implements DualServiceFactory<PushApi> {

    @Override
    public final PushApi create(ServiceContext serviceContext, ServiceContext serviceContext2) {
        // The order is swapped: serviceContext2 goes first and serviceContext second, so callers
        // must supply the contexts in the order create declares.
        return new PushApiImpl(serviceContext2, serviceContext);
    }

    @Override
    public final Class<PushApi> name() {
        return PushApi.class;
    }
}
