/*
 * Implements ServiceFactory for NotificationApi. name() returns the interface class that
 * identifies the product, and create() wraps the passed ServiceContext in a NotificationApiImpl.
 */
package ru.dorlevan.mbdg.android.notification;

import androidx.annotation.Keep;

import as.NotificationApi;
import as.NotificationApiImpl;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext;

@Keep
public final class NotificationServiceFactory implements ServiceFactory<NotificationApi> {

    @Override
    public final NotificationApi create(ServiceContext serviceContext) {
        // Each call yields a separate instance, so any sharing of one instance is up to the
        // caller.
        return new NotificationApiImpl(serviceContext);
    }

    @Override
    public final Class<NotificationApi> name() {
        return NotificationApi.class;
    }
}
