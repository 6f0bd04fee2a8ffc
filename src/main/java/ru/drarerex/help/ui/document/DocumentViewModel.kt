/*
 * Fetches the document for a Regulation as soon as the view model is created and publishes the
 * result through LiveData. loadData runs in viewModelScope, chooses a repository lookup, awaits
 * the returned RxJava source and sets the policy and state. Failures set ERROR, with a message
 * only for ClientException. A retry runs the whole load again.
 */
package ru.drarerex.help.ui.document

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.About
import ru.drarerex.core.model.network.Regulation
import ru.drarerex.core.repositories.IRegulationsRepository

internal class DocumentViewModel(
    private val regulation: Regulation,
    private val regulationsRepository: IRegulationsRepository,
) : ViewModel() {
    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    val metadataLoadingState: LiveData<LoadingState>
        get() = _metadataLoadingState

    private val _metadataErrorMessage = MutableLiveData<String?>()
    val metadataErrorMessage: LiveData<String?>
        get() = _metadataErrorMessage

    private val _policy = MutableLiveData<About>()
    val policy: LiveData<About>
        get() = _policy

    private val _link = SingleLiveEvent<String>()
    val link: LiveData<String>
        get() = _link

    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING
                // Type takes precedence: if both type and id are set, only getRegulationsByType is
                // called. With neither set, no request is made.
                val policy = when {
                    regulation.type != null -> regulationsRepository.getRegulationsByType(regulation.type!!)
                    regulation.id != null -> regulationsRepository.getRegulationsByObjectId(regulation.id!!)
                    else -> null
                }
                // The policy and the NONE state are published only when both the repository result
                // and await() are non-null.
                policy
                    ?.let { it.await() }
                    ?.let {
                        _policy.value = it
                        _metadataLoadingState.value = LoadingState.NONE
                    }
            } catch (t: Throwable) {
                // Any error other than ClientException publishes a null message. The message is
                // set before the state, so observers reacting to ERROR already see the current
                // text.
                _metadataErrorMessage.value = (t as? ClientException)?.message
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    /**
     * Sets LOADING again and reloads, but leaves the previous error message in place until the
     * next failure replaces it.
     */
    fun processRetryClick() {
        loadData()
    }

    fun processLinkClick(url: String) {
        _link.value = url
    }
}
