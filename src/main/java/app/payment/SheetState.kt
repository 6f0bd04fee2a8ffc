/*
 * Immutable holder wrapping a single PaymentToolEvent as sheet state.
 */
package app.payment

internal data class SheetState(
    val state: PaymentToolEvent,
)
