/*
 * Shared singleton Callback that adds no members of its own.
 */
package app.payment;

public final class DefaultCallback implements Callback {
    public static final DefaultCallback INSTANCE = new DefaultCallback();
}
