/*
 * Provides DialogApi instances: each create call builds a new DialogApiImpl from the given
 * ApiClientFactory, and name reports the DialogApi interface class.
 */
package ru.dorlevan.mbdg.android.dialog;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import client.ApiClientFactory;

import dialog.DialogApi;
import dialog.DialogApiImpl;

@Keep
public final class DialogServiceFactory implements ServiceFactory<DialogApi> {

    @Override
    public DialogApi create(ApiClientFactory apiClientFactory) {
        return new DialogApiImpl(apiClientFactory);
    }

    @Override
    public Class<DialogApi> name() {
        return DialogApi.class;
    }

}
