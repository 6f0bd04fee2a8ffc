/*
 * Global mutable auth switches, true by default and again after reset.
 */
package app.payment;

public abstract class FeatureFlags2 {
    public static boolean authEnabled = true;
    public static boolean biometricEnabled = true;
}
