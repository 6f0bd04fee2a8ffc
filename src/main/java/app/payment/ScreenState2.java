/*
 * Abstract base for screen states such as the idle singleton; it declares no members.
 */
package app.payment;

public abstract class ScreenState2 {
}
