/*
 * A validation error holding one ErrorDescription; equality compares only it.
 */
package app.payment

data class ConfirmSystemOrInternalError(val description: ErrorDescription) : ValidationError()
