/*
 * An EmptyPlaceholder with no fields of its own, shared through INSTANCE.
 */
package app.payment;

public final class EmptyPlaceholderHolder extends EmptyPlaceholder {
    public static final EmptyPlaceholderHolder INSTANCE = new EmptyPlaceholderHolder();
}
