/*
 * Dialog outcome, SUCCESS or ERROR, with no attached message or data.
 */
package ru.drarerex.core.model

enum class MaximaDialogType {
    SUCCESS, ERROR
}
