/*
 * Identifier kinds, each keyed by a string equal to its constant name.
 */
package app.config

enum class IdentifierType(val key: String) {
    URI("URI"),
    APP_ID("APP_ID")
}
