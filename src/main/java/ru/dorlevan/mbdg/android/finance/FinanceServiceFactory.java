/*
 * Implements ServiceFactory for ProductApi. name() returns the interface class that identifies
 * what the factory produces, and create() wraps the passed ServiceContext in a ProductApiImpl.
 */
package ru.dorlevan.mbdg.android.finance;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext;

import sr.ProductApi;
import sr.ProductApiImpl;

@Keep
public final class FinanceServiceFactory implements ServiceFactory<ProductApi> {

    @Override
    public final ProductApi create(ServiceContext serviceContext) {
        // Builds a new instance on each call, and nothing is cached between calls.
        return new ProductApiImpl(serviceContext);
    }

    @Override
    public final Class<ProductApi> name() {
        return ProductApi.class;
    }
}
