/*
 * Enum naming which of two inputs, NUMBER or NAME, is in error.
 */
package ru.drarerex.services.model

enum class AddEditTroikaErrorType {
    NUMBER, NAME
}
