/*
 * Sealed screen close event with one case, a close-button click.
 */
package app.factories

sealed interface ScreenCloseEvent {
    data object OnCloseBtnClicked : ScreenCloseEvent
}
