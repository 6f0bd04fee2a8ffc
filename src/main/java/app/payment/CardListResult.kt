/*
 * An empty abstract type with no members or constructor arguments.
 */
package app.payment

abstract class CardListResult
