/*
 * Singleton loading state with no data; INSTANCE is its only shared value.
 */
package app.payment;

public final class LoadingState2 extends LoadState {

    public static final LoadingState2 INSTANCE = new LoadingState2();
}
