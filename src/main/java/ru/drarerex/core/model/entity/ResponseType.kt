/*
 * Distinguishes a common response from a registration response; two values only.
 */
package ru.drarerex.core.model.entity

enum class ResponseType {
    COMMON,
    REGISTRATION
}
