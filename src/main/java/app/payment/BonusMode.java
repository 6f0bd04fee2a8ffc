/*
 * Lists the bonus modes as Feature values with no per-constant data.
 */
package app.payment;

public enum BonusMode implements Feature {
    S_BONUSES_V1,
    S_BONUSES_V2,
    BOTH,
    ONE_OF;

    BonusMode() {
    }
}
