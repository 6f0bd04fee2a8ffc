/*
 * Applies each BNPL UI state to the button view and its container.
 */
package app.payment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class BnplStateCollector2(
    val binding: BnplBinding,
) : FlowCollector<BnplUiState> {

    override suspend fun emit(value: BnplUiState) {
        // Binding happens first on every emission that has a button, before the enabled-state
        // branches below.
        value.button?.let(binding.buttonView::bind)
        if (value.isEnabled == true) {
            val btn = value.button
            if (btn != null) {
                binding.buttonView.showEnabled(value.text.orEmpty(), btn)
            }
        } else if (value.isEnabled == false) {
            val btn = value.button
            if (btn != null) {
                binding.buttonView.showDisabled(btn)
            }
        } else if (!value.isActive) {
            binding.buttonView.reset()
            binding.container.visibility = View.GONE
        }
    }
}
