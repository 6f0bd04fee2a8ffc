/*
 * Provides OmnichatApi instances: each create call builds a new OmnichatApiImpl from the given
 * ApiClientFactory, and name reports the OmnichatApi interface class rather than the
 * implementation.
 */
package ru.dorlevan.mbdg.android.dialog.omnichat;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import client.ApiClientFactory;

import omnichat.OmnichatApi;
import omnichat.OmnichatApiImpl;

@Keep
public final class OmnichatServiceFactory implements ServiceFactory<OmnichatApi> {

    @Override
    public OmnichatApi create(ApiClientFactory apiClientFactory) {
        return new OmnichatApiImpl(apiClientFactory);
    }

    @Override
    public Class<OmnichatApi> name() {
        return OmnichatApi.class;
    }

}
