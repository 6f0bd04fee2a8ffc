/*
 * A validation error that carries an AmountSource as its description.
 */
package app.payment

data class ConfirmValidationError(val description: AmountSource) : ValidationError()
