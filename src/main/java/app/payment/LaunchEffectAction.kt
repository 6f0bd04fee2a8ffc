/*
 * When invoked, launches launchEffect with the owner and effect data in the owner's lifecycle
 * scope, on that scope's default dispatcher.
 */
package app.payment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

private class LaunchEffectAction(
    private val lifecycleOwner: HostScreen,
    private val effectGenerator: EffectData
) : () -> Unit {

    override fun invoke() {
        lifecycleOwner.lifecycleScope.launch {
            launchEffect(lifecycleOwner, effectGenerator)
        }
    }
}
