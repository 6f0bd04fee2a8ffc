/*
 * Defines a single close-click event whose string form reads OnCloseBtnClicked.
 */
package app.factories

sealed interface CloseButtonEvent {
    data object CloseButtonClicked : CloseButtonEvent {
        override fun toString(): String = "OnCloseBtnClicked"
    }
}
