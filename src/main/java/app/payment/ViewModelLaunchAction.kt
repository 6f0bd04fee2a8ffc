/*
 * Callable that starts refresh() in the view model's viewModelScope and returns at once, without
 * waiting for refresh; clearing the view model cancels the work.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelLaunchAction(private val viewModel: ScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.refresh()
        }
    }
}
