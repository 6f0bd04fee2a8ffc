/*
 * Empty marker interface; DataEmitter passes its value into PaymentScreen.handle.
 */
package app.payment;

public interface StateMarker {}
