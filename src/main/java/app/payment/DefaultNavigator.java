/*
 * ScreenState2 declaring no members of its own, shared through INSTANCE.
 */
package app.payment;

public final class DefaultNavigator extends ScreenState2 {
    public static final DefaultNavigator INSTANCE = new DefaultNavigator();
}
