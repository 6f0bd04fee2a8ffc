/*
 * Implements ServiceFactory for SplashApi. name() returns the interface class, and create() builds
 * a SplashApiImpl on the given ServiceContext.
 */
package ru.dorlevan.mbdg.android.notification.splash;

import androidx.annotation.Keep;

import cs.SplashApi;
import cs.SplashApiImpl;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext;

@Keep
public final class SplashServiceFactory implements ServiceFactory<SplashApi> {

    @Override
    public final SplashApi create(ServiceContext serviceContext) {
        // Returns a new instance on each call, with no caching.
        return new SplashApiImpl(serviceContext);
    }

    @Override
    public final Class<SplashApi> name() {
        return SplashApi.class;
    }
}
