/*
 * When invoked, starts fetchAfterBind for the owner and screen info on the IO dispatcher in the
 * owner's lifecycle scope, so it is cancelled with that scope.
 */
package app.payment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class LaunchAfterBindAction(
    private val lifeCycleOwner: HostScreen,
    private val screenInfo: ScreenInfo
) : () -> Unit {

    override fun invoke() {
        lifeCycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            fetchAfterBind(lifeCycleOwner, screenInfo)
        }
    }
}
