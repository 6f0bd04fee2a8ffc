package app.payment;

/**
 * Provides one shared DefaultItemsProvider instance as an ItemsProvider subtype.
 */
public final class DefaultItemsProvider extends ItemsProvider {
    public static final DefaultItemsProvider INSTANCE = new DefaultItemsProvider();
}
