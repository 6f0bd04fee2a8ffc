/*
 * Lists the two kinds of error dialog: no connection and server error.
 */
package com.miletra.gorod.model

enum class ErrorDialogType {
    NO_CONNECTION, SERVER_ERROR
}
