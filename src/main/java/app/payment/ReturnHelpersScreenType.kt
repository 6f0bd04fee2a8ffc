/*
 * Screen event carrying an ItemsProvider as its helpersScreenMode value.
 */
package app.payment

internal data class ReturnHelpersScreenType(
    internal val helpersScreenMode: ItemsProvider
) : ScreenEvent
