/*
 * Zero-argument callback that dismisses the given bottom sheet each time it is invoked.
 */
package app.payment

internal class DismissSheetAction(private val sheet: BottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}
