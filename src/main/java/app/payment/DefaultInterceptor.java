/*
 * SdkInterceptor declaring no behaviour of its own, shared via INSTANCE.
 */
package app.payment;

public final class DefaultInterceptor implements SdkInterceptor {
    public static final DefaultInterceptor INSTANCE = new DefaultInterceptor();
}
