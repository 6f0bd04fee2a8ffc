/*
 * Loads a title, body and button label for one currency type into an Orbit MVI container, and logs
 * an analytics event when the modal opens. The container starts in Loading and runs loadData once
 * when it is created. The type given to the constructor decides both which repository call is
 * awaited and which analytics label is sent.
 */
package ru.drarerex.home.ui.home.currency_info

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.home.model.CurrencyType

internal class CurrencyInfoViewModel(
    private val type: CurrencyType,
    private val profileRepository: IProfileRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<CurrencyInfoScreenState, CurrencyInfoSideEffect> {

    override val container = container<CurrencyInfoScreenState, CurrencyInfoSideEffect>(
        initialState = CurrencyInfoScreenState(screenState = ScreenState.Loading()),
        onCreate = {
            loadData()
        }
    )

    private fun loadData() = intent {
        try {
            // The when picks a function reference and the trailing () calls it. Then await
            // suspends until the returned Rx source produces its details.
            val details = when (type) {
                CurrencyType.BONUS -> profileRepository::getStatusDetailsBonus
                CurrencyType.COINS -> profileRepository::getStatusDetailsExperience
            }().await()

            // Only a successful load reaches this reduce, so after a failure the screen stays in
            // Loading.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = details.title,
                    body = details.body,
                    btnLabel = details.btnLabel,
                )
            }
        } catch (e: Throwable) {
            // Load errors are ignored; the state is left unchanged
        }
    }

    /**
     * Sends "bonuses" for BONUS and "tokens" for COINS. Callers decide when the modal counts as
     * opened.
     */
    fun log() {
        when (type) {
            CurrencyType.BONUS -> {
                analyticsManager.logEvent("open", "modal", "bonuses")
            }

            CurrencyType.COINS -> {
                analyticsManager.logEvent("open", "modal", "tokens")
            }
        }
    }
}
