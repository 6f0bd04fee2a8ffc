/*
 * A UiEvent with no fields of its own, shared through INSTANCE.
 */
package app.payment;

public final class CardListResultHolder extends UiEvent {
    public static final CardListResultHolder INSTANCE = new CardListResultHolder();
}
