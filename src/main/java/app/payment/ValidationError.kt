/*
 * Abstract type taking an optional phone, null by default; no members.
 */
package app.payment

abstract class ValidationError(phone: String? = null)
