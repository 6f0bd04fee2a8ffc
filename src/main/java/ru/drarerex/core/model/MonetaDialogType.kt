/*
 * Two dialog outcomes, SUCCESS and ERROR, carrying no further data.
 */
package ru.drarerex.core.model

enum class MonetaDialogType {
    SUCCESS, ERROR
}
