/*
 * Drives a screen that shows one tariff and lets the user start switching to it; the tariff is
 * loaded by tariffId when the view first attaches, and the same load runs again on retry. Each
 * server call goes through simRepository as an Rx stream observed on the main thread and added to
 * disposables, and its outcome is pushed to viewState. Buying takes two steps: the action button
 * fetches a next-step modal that is shown as a dialog. The dialog's result comes back through
 * processTariffNextStep, and only a SIM_BUY_TARIFF link there starts the actual purchase.
 */
package ru.drarerex.sim.ui.tariff.about

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.Tariff
import ru.drarerex.core.model.network.TariffNextStep
import ru.drarerex.core.repositories.ISimRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.sim.ui.result.ResultDialogFragment
import ru.drarerex.sim.ui.tariff.next_step.TariffNextStepDialogFragment

internal class TariffAboutPresenter(
    private val simRepository: ISimRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ITariffAboutActivity>() {

    /**
     * Must be set before onFirstViewAttach; while it is null, loading, the action button and
     * buying all do nothing.
     */
    var tariffId: Long? = null

    /**
     * Holds the tariff only after a successful load and is cleared on a load error, so
     * processFullConditionsClick does nothing until data has arrived.
     */
    private var tariff: Tariff? = null

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    private fun loadMetadata() {
        // With a null tariffId, no loading state is shown and no request is sent.
        tariffId?.let { tariffId ->
            viewState.showDataLoadingState(LoadingState.LOADING, null)
            simRepository.getTariffFromId(tariffId)
                .observeOnMainThread()
                .subscribe(
                    { onDataLoadingSuccess(it) },
                    { onDataLoadingError(it) }
                )
                .putIn(disposables)
        }
    }

    private fun onDataLoadingSuccess(result: Tariff) {
        viewState.showDataLoadingState(LoadingState.NONE, null)
        // If tariffId was cleared while the request ran, the result is dropped after the loading
        // state has already been reset to NONE.
        tariffId?.let { tariffId ->
            if (result.current == true) {
                // A null current counts as not current, so such a tariff is logged with its id
                // instead of "own".
                analyticsManager.logEvent(
                    action = "open",
                    category = "screen",
                    label = "sim_tariff",
                    value = "own"
                )
            } else {
                analyticsManager.logEvent(
                    action = "open",
                    category = "screen",
                    label = "sim_tariff",
                    value = tariffId.toString()
                )
            }
            tariff = result
            viewState.showData(result)
        }
    }

    private fun onDataLoadingError(result: Throwable) {
        tariff = null
        // Only a ClientException passes its message to the view; any other error gives a null
        // message.
        viewState.showDataLoadingState(LoadingState.ERROR, (result as? ClientException)?.message)
    }

    fun processRetryClick() {
        loadMetadata()
    }

    fun processActionButtonClick() {
        tariffId?.let { tariffId ->
            analyticsManager.logEvent(
                action = "click",
                category = "button",
                label = "goto_tariff",
                value = tariffId.toString(),
                screen = "sim_tariff"
            )
            // This does not buy the tariff; it only fetches the modal that offers the next step.
            getTariffBuyNextStep(tariffId)
        }
    }

    fun processFullConditionsClick() {
        tariff?.file?.let { viewState.showRulesPdf(it) }
    }

    private fun getTariffBuyNextStep(id: Long) {
        viewState.showActionState(LoadingState.LOADING, null)
        simRepository.getBuyTariffNextStep(id)
            .observeOnMainThread()
            .subscribe(
                { onGetTariffBuyNextStepSuccess(it) },
                { onGetTariffBuyNextStepError(it) }
            )
            .putIn(disposables)
    }

    private fun onGetTariffBuyNextStepSuccess(result: TariffNextStep) {
        viewState.showActionState(LoadingState.NONE, null)
        // A response without a modal just clears the action state and shows nothing.
        result.modal?.let { viewState.showDialog(TariffNextStepDialogFragment.newInstance(it)) }
    }

    private fun onGetTariffBuyNextStepError(result: Throwable) {
        // Errors are handled in order: a ClientException with a modal shows a result dialog and
        // resets the state to NONE; a ClientException without one shows ERROR with its message;
        // any other throwable shows ERROR with a null message.
        if (result is ClientException) {
            if (result.modal != null) {
                result.modal?.let {
                    viewState.showActionState(LoadingState.NONE, null)
                    viewState.showDialog(ResultDialogFragment.newInstance(it))
                }
                return
            }
        }
        if (result is ClientException) {
            viewState.showActionState(LoadingState.ERROR, result.message)
            return
        }
        viewState.showActionState(LoadingState.ERROR, null)
    }

    private fun buyTariff() {
        // An id of -1 is skipped the same way as null, so no purchase request is sent for it.
        tariffId?.takeIf { it != -1L }?.let { id ->
            viewState.showActionState(LoadingState.LOADING, null)
            simRepository.buyTariff(id)
                .observeOnMainThread()
                .subscribe(
                    { onBuyTariffSuccess(it) },
                    { onBuyTariffError(it) }
                )
                .putIn(disposables)
        }
    }

    private fun onBuyTariffSuccess(result: BaseResponse) {
        viewState.showActionState(LoadingState.NONE, null)
        // On success, the modal goes to processTariffAboutResult instead of being shown as a
        // dialog here.
        result.modal?.let { viewState.processTariffAboutResult(it) }
    }

    private fun onBuyTariffError(result: Throwable) {
        // Uses the same three-way order as onGetTariffBuyNextStepError.
        if (result is ClientException) {
            if (result.modal != null) {
                result.modal?.let {
                    viewState.showActionState(LoadingState.NONE, null)
                    viewState.showDialog(ResultDialogFragment.newInstance(it))
                }
                return
            }
        }
        if (result is ClientException) {
            viewState.showActionState(LoadingState.ERROR, result.message)
            return
        }
        viewState.showActionState(LoadingState.ERROR, null)
    }

    fun processTariffNextStep(requestKey: String, data: Bundle) {
        // Results under any other request key are ignored.
        if (requestKey == "sim_next_step") {

            // API 33 and later use the typed getParcelable; older versions fall back to the
            // deprecated untyped call.
            val link = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("link", Link::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelable<Link>("link")
            }

            // A missing link or an unlisted type falls through to the empty else branch and does
            // nothing.
            when (link?.type) {
                LinkType.SIM_PAYMENT -> {
                    viewState.openPayment()
                }

                LinkType.SIM_BUY_TARIFF -> {
                    analyticsManager.logEvent(
                        action = "click",
                        category = "button",
                        label = "change_tariff",
                        screen = "sim_change_tariff"
                    )

                    buyTariff()
                }

                // Both support chat and call center close the screen with a CALL_CENTER link whose
                // other fields are null.
                LinkType.SIM_SUPPORT_CHAT, LinkType.CALL_CENTER -> {
                    viewState.closeResult(
                        Link(LinkType.CALL_CENTER, null, null, null, null, null)
                    )
                }

                else -> {

                }
            }
        }
    }

    fun processPurchaseResult(result: ActivityResult) {
        // Non-OK result codes are ignored; an OK result with no intent or no link extra closes the
        // screen with a null link.
        if (result.resultCode == Activity.RESULT_OK) {
            val link = result.data?.let { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("link", Link::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Link>("link")
                }
            }

            viewState.closeResult(link)
        }
    }
}
