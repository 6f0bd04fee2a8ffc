/*
 * Provides InstallmentApi instances: create builds a new InstallmentApiImpl from the given
 * ApiClientFactory on every call, and name reports the interface class, not the implementation.
 */
package ru.dorlevan.mbdg.android.credit.card;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import client.ApiClientFactory;

import installment.InstallmentApi;
import installment.InstallmentApiImpl;

@Keep
public final class CreditCardServiceFactory implements ServiceFactory<InstallmentApi> {

    @Override
    public InstallmentApi create(ApiClientFactory apiClientFactory) {
        return new InstallmentApiImpl(apiClientFactory);
    }

    @Override
    public Class<InstallmentApi> name() {
        return InstallmentApi.class;
    }

}
