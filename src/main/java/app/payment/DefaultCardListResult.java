package app.payment;

/**
 * Provides one shared DefaultCardListResult instance as a CardListResult subtype.
 */
public final class DefaultCardListResult extends CardListResult {
    public static final DefaultCardListResult INSTANCE = new DefaultCardListResult();
}
