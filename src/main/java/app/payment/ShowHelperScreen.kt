/*
 * Screen action carrying the ItemsProvider to use as helperScreenMode.
 */
package app.payment

internal data class ShowHelperScreen(
    internal val helperScreenMode: ItemsProvider
) : ScreenAction()
