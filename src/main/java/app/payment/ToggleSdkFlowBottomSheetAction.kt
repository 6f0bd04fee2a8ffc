/*
 * Shows or dismisses the SDK bottom sheet in the activity, holding the activity's lock so
 * concurrent calls cannot interleave their fragment checks and transactions.
 */
package app.payment

import spay.sdk.RedirectActivity

/*
* Показывает шторку SDK, если её ещё нет, или закрывает её, если она первая среди фрагментов.
*/
internal class ToggleSdkFlowBottomSheetAction(private val activity: RedirectActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        synchronized(activity) {
            if (show) {
                // Adds a new sheet only when none is among the current fragments, so showing again
                // while one is attached adds no second sheet.
                if (activity.supportFragmentManager.fragments.none { it is SdkFlowBottomSheetDialogFragment }) {
                    activity.supportFragmentManager.beginTransaction()
                        .add(SdkFlowBottomSheetDialogFragment(), "SdkFlowBottomSheetDialogFragment")
                        .commit()
                }
            } else {
                (activity.supportFragmentManager.fragments.getOrNull(0) as? SdkFlowBottomSheetDialogFragment)?.dismiss()
            }
        }
    }
}
