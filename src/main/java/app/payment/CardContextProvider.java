/*
 * Supplies a CardContext built from a Context and ThemeSettings, which are read from its two
 * providers on every get() call.
 */
package app.payment;

import android.content.Context;

public final class CardContextProvider implements dagger.internal.Factory {
    public final dagger.internal.Factory contextProvider;
    public final javax.inject.Provider themeSettingsProvider;

    public CardContextProvider(CardContextModule module, dagger.internal.Factory contextProvider, javax.inject.Provider themeSettingsProvider) {
        this.contextProvider = contextProvider;
        this.themeSettingsProvider = themeSettingsProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        ThemeSettings themeSettings = (ThemeSettings) themeSettingsProvider.get();
        // Each call makes a new DefaultCardContext, so successive callers never share one.
        // checkNotNullFromProvides throws NullPointerException on a null result.
        return (CardContext) dagger.internal.Preconditions.checkNotNullFromProvides(new DefaultCardContext(context, themeSettings));
    }
}
