/*
 * Distinguishes a single card from several cards, with exactly two constants.
 */
package app.payment;

public enum CardCount {
    ONE_CARD,
    SEVERAL_CARDS
}
