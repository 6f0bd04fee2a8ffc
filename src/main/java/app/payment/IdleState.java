/*
 * Singleton idle screen state; it holds no data, so callers compare against INSTANCE.
 */
package app.payment;

public final class IdleState extends ScreenState2 {

    public static final IdleState INSTANCE = new IdleState();
}
