package app.payment;

/**
 * Provides one shared DefaultBaseItem instance as a BaseItem subtype.
 */
public final class DefaultBaseItem extends BaseItem {
    public static final DefaultBaseItem INSTANCE = new DefaultBaseItem();
}
