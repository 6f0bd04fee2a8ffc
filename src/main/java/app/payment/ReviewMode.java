/*
 * Four review mode constants: OTP review, hint, deny and deny block.
 */
package app.payment;

public enum ReviewMode {

    OTP_REVIEW_MODE,
    REVIEW_HINT_MODE,
    DENY_MODE,
    DENY_BLOCK_MODE,

}
