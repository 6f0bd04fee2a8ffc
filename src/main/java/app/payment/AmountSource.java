/*
 * Empty marker type; TitleEmitter passes its values to TextResolver for title text.
 */
package app.payment;

public interface AmountSource {}
