/*
 * Memberless interface; PaymentController and ReviewController cast it to ToolSelectionState.
 */
package app.payment;

public interface PaymentResult2 {
}
