/*
 * Empty abstract base type that ScreenDependencies extends.
 */
package app.payment;

public abstract class BaseDependencies {}
