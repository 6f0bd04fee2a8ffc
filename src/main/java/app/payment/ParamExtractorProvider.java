package app.payment;

/**
 * Builds a new ParamExtractor from preferences storage and the navigation host.
 */
public final class ParamExtractorProvider implements fr.d_2 {
    public final ms.a_2 storageProvider;
    public final ComponentProvider componentProvider;

    public ParamExtractorProvider(DataModule module, ms.a_2 storageProvider, ComponentProvider componentProvider) {
        this.storageProvider = storageProvider;
        this.componentProvider = componentProvider;
    }

    @Override
    public Object get() {
        // The module argument is not kept, and each call resolves both providers again.
        return (ParamExtractor) fr.h_2.e(new ParamExtractor((PreferencesStorage) this.storageProvider.get(), (NavigationHost) this.componentProvider.get()));
    }
}
