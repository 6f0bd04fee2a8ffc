/*
 * Appends each argument in order and returns the same builder for chaining.
 */
package app.util2

fun StringBuilder.appendAll(vararg value: String): StringBuilder {
    value.forEach { append(it) }; return this
}
