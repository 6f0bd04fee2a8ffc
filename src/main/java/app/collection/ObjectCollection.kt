/*
 * An abstract read-only Collection of Any; subclasses implement every Collection member.
 */
package app.collection

abstract class ObjectCollection : Collection<Any>
