/*
 * Single shared FlagState value, reachable through INSTANCE, with no members.
 */
package app.payment;

public final class BaseFlag extends FlagState {
    public static final BaseFlag INSTANCE = new BaseFlag();
}
