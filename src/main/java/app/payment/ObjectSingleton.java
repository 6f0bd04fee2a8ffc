/*
 * Stateless singleton subclass of CardListResult, used through INSTANCE.
 */
package app.payment;

public final class ObjectSingleton extends CardListResult {
    public static final ObjectSingleton INSTANCE = new ObjectSingleton();
}
