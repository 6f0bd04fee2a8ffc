/*
 * Drives the replenish operation details screen with Orbit MVI: creating the container starts a
 * load, and process routes each UI action to a reload or to a receipt side effect. A load moves
 * the state to Loading, then to None with the mapped details, or to Error. Details are cleared at
 * the start of every load, so a retry never shows old data while the new request runs. The
 * repository call is an Rx source that is awaited inside the intent coroutine.
 */
package ru.drarerex.services.ui.replenish_operations

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.ITroikaRepository

class ReplenishOperationDetailsViewModel(
    private val operationId: Long,
    private val troikaRepository: ITroikaRepository,
) : ViewModel(), ContainerHost<ReplenishOperationDetailsScreenState, ReplenishOperationDetailsSideEffect> {

    override val container = container<ReplenishOperationDetailsScreenState, ReplenishOperationDetailsSideEffect>(
        initialState = ReplenishOperationDetailsScreenState()
    ) {
        loadDetails()
    }

    private fun loadDetails() = intent {
        reduce { state.copy(screenState = ScreenState.Loading(), details = null) }

        try {
            val details = troikaRepository.getTroikaReplenishOperationDetails(operationId).await()
            val detailsUi = ReplenishOperationsDetailsMapper.map(details)
            reduce { state.copy(screenState = ScreenState.None, details = detailsUi) }
        } catch (e: Throwable) {
            reduce {
                state.copy(
                    screenState = ScreenState.Error(
                        (e as? ClientException)?.message
                    ),
                )
            }
        }
    }

    private fun openReceipt(url: String) = intent {
        postSideEffect(ReplenishOperationDetailsSideEffect.OpenReceiptUrl(url = url))
    }

    fun process(action: ReplenishOperationDetailsViewAction) {
        when (action) {
            // Retry runs the whole load again, including the reset to Loading.
            ReplenishOperationDetailsViewAction.OnRetryClick -> loadDetails()
            is ReplenishOperationDetailsViewAction.OnReceiptClick -> openReceipt(url = action.url)
        }
    }
}
