/*
 * Implements ProviderFactory for PushBasicProvider. create() pulls PushSettings and PushConfig out
 * of the ProviderContext by class and passes them, with fixed remaining arguments, to a new
 * PushBasicProviderImpl.
 */
package ru.dorlevan.mbdg.android.push;

import androidx.annotation.Keep;

import cq.ProviderContext;
import cq.ProviderFactory;

import ds.PushBasicProvider;
import ds.PushBasicProviderImpl;

import qq.PushConfig;
import qq.PushSettings;

@Keep
public final class PushBasicProviderFactory implements ProviderFactory<PushBasicProvider> {

    @Override
    public final PushBasicProvider create(ProviderContext providerContext) {
        // Both values are looked up afresh on each call; the other four arguments are constants
        // and are not read from the context.
        return new PushBasicProviderImpl(providerContext.get(PushSettings.class), providerContext.get(PushConfig.class), null, null, 12, null);
    }
}
