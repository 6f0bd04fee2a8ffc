/*
 * Runs the log upload and publishes its state as LogsState through LiveData. Each click first
 * posts LOADING at zero progress. It then collects the repository's reactive progress stream as a
 * flow, turning each value into a LOADING state. Normal completion posts NONE at full progress,
 * and any thrown exception posts ERROR. The work runs in viewModelScope.
 */
package ru.drarerex.help.ui.logs_export

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.help.model.LogsState

class LogsExportViewModel(
    private val systemRepository: ISystemRepository
) : ViewModel() {

    /**
     * Starts empty, so a view created before the first click sees a null stored state.
     */
    private val _data = MutableLiveData<LogsState>()

    val data: LiveData<LogsState> get() = _data

    fun processActionClick() {
        // Posted synchronously before the coroutine starts, so the observer disables the button at
        // once.
        _data.value = LogsState(LoadingState.LOADING, 0f, null)
        viewModelScope.launch {
            try {
                systemRepository.sendLogs().asFlow()
                    .onEach {
                        _data.value = LogsState(
                            state = LoadingState.LOADING,
                            progress = it,
                            error = null
                        )
                    }
                    .onCompletion { cause ->
                        if (cause != null) return@onCompletion
                        // Runs only on normal completion; when there is a failure cause, the
                        // exception propagates out of collect to the catch block.
                        _data.value = LogsState(
                            state = LoadingState.NONE,
                            progress = 1f,
                            error = null
                        )
                    }
                    .collect()
            } catch (ex: Throwable) {
                // Only a ClientException keeps its message; other failures give null, which the
                // fragment replaces with generic text.
                _data.value = LogsState(
                    state = LoadingState.ERROR,
                    progress = 0f,
                    error = (ex as? ClientException)?.message
                )
            }
        }
    }
}
