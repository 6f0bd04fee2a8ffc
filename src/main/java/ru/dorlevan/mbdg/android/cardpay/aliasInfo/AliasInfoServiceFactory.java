/*
 * Creates alias information service instances from a service context and names AliasInfoService as
 * the type it provides.
 */
package ru.dorlevan.mbdg.android.cardpay.aliasInfo;

import androidx.annotation.Keep;

import ru.dorlevan.mbdg.android.core.api.ServiceFactory;

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext;

import up.AliasInfoService;
import up.AliasInfoServiceImpl;

@Keep
public final class AliasInfoServiceFactory implements ServiceFactory<AliasInfoService> {

    @Override
    public AliasInfoService create(ServiceContext context) {
        // A new implementation is returned for each request, and this factory keeps no shared
        // instance.
        return new AliasInfoServiceImpl(context);
    }

    @Override
    public Class<AliasInfoService> name() {
        return AliasInfoService.class;
    }

}
