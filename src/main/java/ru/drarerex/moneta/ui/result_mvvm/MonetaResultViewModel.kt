/*
 * Holds the result information and turns taps into one of two outputs for the activity. The
 * constructor seeds metadata. processButtonClick maps BACK to UPDATE and BACK_TO_START to CLOSE on
 * the close stream. Any other link goes to processCloseResult, and the close icon always emits
 * CLOSE.
 */
package ru.drarerex.moneta.ui.result_mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.MonetaAction
import ru.drarerex.core.model.network.MonetaInformation

class MonetaResultViewModel(
    information: MonetaInformation,
) : ViewModel() {

    private val _metadata = MutableLiveData<MonetaInformation>()
    val metadata: LiveData<MonetaInformation> = _metadata

    private val _processCloseResult = SingleLiveEvent<Link>()
    val processCloseResult: LiveData<Link> = _processCloseResult

    private val _close = MutableLiveData<MonetaAction>()
    val close: LiveData<MonetaAction> = _close

    init {
        _metadata.value = information
    }

    fun processButtonClick(link: Link?) {
        when (link?.type) {
            LinkType.BACK -> _close.setValue(MonetaAction.UPDATE)
            LinkType.BACK_TO_START -> _close.setValue(MonetaAction.CLOSE)
            else -> link?.let {
                _processCloseResult.value = it
            }
        }
    }

    fun processCloseClick() {
        _close.setValue(MonetaAction.CLOSE)
    }
}
