/*
 * Singleton success result for the card list; it holds no data.
 */
package app.payment;

public final class SuccessState extends CardListResult {

    public static final SuccessState INSTANCE = new SuccessState();
}
