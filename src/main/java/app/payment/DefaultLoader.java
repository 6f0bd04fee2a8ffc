/*
 * Single shared BaseLoader value exposed through INSTANCE, with no members.
 */
package app.payment;

public final class DefaultLoader extends BaseLoader {
    public static final DefaultLoader INSTANCE = new DefaultLoader();
}
