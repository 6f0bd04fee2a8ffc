/*
 * Fetches log file info once when the ViewModel is created and keeps it in a state flow. The value
 * is null until getInfo returns.
 */
package app.factories

import androidx.lifecycle.viewModelScope
import app.logging.LogFileManager
import app.payment.api.SdkConfigRepository
import ecom.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import payment.state.StateStore
import store.ActionDispatcher

class LoggerViewModel(
    configRepository: SdkConfigRepository,
    reducer: ActionDispatcher,
    private val logFileManager: LogFileManager,
    private val screenState: StateStore,
) : BaseViewModel<Any>(configRepository, reducer) {

    private val logFileState = MutableStateFlow<String?>(null)
    private val logFileInfo: StateFlow<String?> = logFileState.asStateFlow()

    /**
     * Init runs after the property initializers above, so logFileState already exists when loading
     * starts.
     */
    init {
        loadLogFileInfo()
    }

    private fun loadLogFileInfo() {
        viewModelScope.launch {
            // The write happens inside the coroutine, so it is skipped if viewModelScope is
            // cancelled before getInfo returns.
            logFileState.value = logFileManager.getInfo()
        }
    }
}
