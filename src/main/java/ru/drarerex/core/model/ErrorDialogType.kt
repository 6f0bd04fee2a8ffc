/*
 * Four error dialog kinds: maintenance, app update, no connection, server error.
 */
package ru.drarerex.core.model

enum class ErrorDialogType {
    MAINTENANCE, APP_UPDATE, NO_CONNECTION, SERVER_ERROR;
}
