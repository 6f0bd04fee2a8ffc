/*
 * Shared singleton instance of Placeholder2 that declares nothing further.
 */
package app.payment;

public final class DefaultPayState extends Placeholder2 {
    public static final DefaultPayState INSTANCE = new DefaultPayState();
}
