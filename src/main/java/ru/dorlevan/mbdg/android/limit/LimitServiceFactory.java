/*
 * Implements ServiceFactory for TransferLimitApi. name() returns the interface class used to
 * identify it, and create() builds a TransferLimitApiImpl on the passed ServiceContext.
 */
package ru.dorlevan.mbdg.android.limit;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext;

import wr.TransferLimitApi;
import wr.TransferLimitApiImpl;

@Keep
public final class LimitServiceFactory implements ServiceFactory<TransferLimitApi> {

    @Override
    public final TransferLimitApi create(ServiceContext serviceContext) {
        // A new implementation object is made for each call, with no instance reused.
        return new TransferLimitApiImpl(serviceContext);
    }

    @Override
    public final Class<TransferLimitApi> name() {
        return TransferLimitApi.class;
    }
}
