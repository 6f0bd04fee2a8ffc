/*
 * Sealed close request whose only case is a close-button click.
 */
package app.factories

sealed interface CloseRequestEvent {
    data object OnCloseBtnClicked : CloseRequestEvent
}
