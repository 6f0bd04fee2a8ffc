/*
 * Abstract type constructed with a nullable phone; it declares no members.
 */
package app.payment

abstract class CreateOtpError(phone: String?)
