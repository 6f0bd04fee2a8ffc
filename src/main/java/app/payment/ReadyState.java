/*
 * Singleton ready state; it holds no data, so INSTANCE is its only value.
 */
package app.payment;

public final class ReadyState extends ReadinessState {

    public static final ReadyState INSTANCE = new ReadyState();
}
