package app.payment;

import android.content.Context;

/**
 * Supplies a CardContext built from the Android context and the current theme settings.
 */
public final class CardContextProvider implements fr.d_2 {
    public final fr.d_2 contextProvider;
    public final ms.a_2 themeSettingsProvider;

    public CardContextProvider(CardContextModule module, fr.d_2 contextProvider, ms.a_2 themeSettingsProvider) {
        this.contextProvider = contextProvider;
        this.themeSettingsProvider = themeSettingsProvider;
    }

    /**
     * Constructs a new DefaultCardContext on every call.
     */
    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        ThemeSettings themeSettings = (ThemeSettings) themeSettingsProvider.get();
        return (CardContext) fr.h_2.e(new DefaultCardContext(context, themeSettings));
    }
}
