/*
 * Dagger factory that builds a new ParamExtractor from the preferences storage and the navigation
 * host on every get call; the module argument is not kept.
 */
package app.payment;

public final class ParamExtractorProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;
    public final ComponentProvider componentProvider;

    public ParamExtractorProvider(DataModule module, javax.inject.Provider storageProvider, ComponentProvider componentProvider) {
        this.storageProvider = storageProvider;
        this.componentProvider = componentProvider;
    }

    @Override
    public Object get() {
        // componentProvider must yield a NavigationHost, or the cast throws.
        return (ParamExtractor) dagger.internal.Preconditions.checkNotNullFromProvides(new ParamExtractor((PreferencesStorage) this.storageProvider.get(), (NavigationHost) this.componentProvider.get()));
    }
}
