/*
 * Implements ServiceFactory for PhoneTransferApi. name() returns the interface class that
 * identifies the product, and create() builds a PhoneTransferApiImpl around the given
 * ServiceContext.
 */
package ru.dorlevan.mbdg.android.instantpay;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext;

import ur.PhoneTransferApi;
import ur.PhoneTransferApiImpl;

@Keep
public final class InstantPayServiceFactory implements ServiceFactory<PhoneTransferApi> {

    @Override
    public final PhoneTransferApi create(ServiceContext serviceContext) {
        // Each call returns a fresh object, so callers that need one shared instance must keep it
        // themselves.
        return new PhoneTransferApiImpl(serviceContext);
    }

    @Override
    public final Class<PhoneTransferApi> name() {
        return PhoneTransferApi.class;
    }
}
