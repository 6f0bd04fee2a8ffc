/*
 * Outcome variant that carries a UI event describing an exception.
 */
package app.payment

internal data class HandleException(val exception: UiEvent) : Outcome()
