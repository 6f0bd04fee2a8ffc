/*
 * An empty abstract type: no members, state or constructor arguments.
 */
package app.payment

abstract class ErrorDescription
