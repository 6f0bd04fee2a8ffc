/*
 * Loads tariffs, orders them for display and reacts to the user's choices, speaking to the screen
 * only through viewState. Each attach and each retry reloads from ISimRepository, showing LOADING
 * and then either the list with NONE, or ERROR. tariffList keeps the last shown list so adapter
 * positions map back to tariffs.
 */
package ru.drarerex.sim.ui.tariff.list

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.Tariff
import ru.drarerex.core.model.network.Tariffs
import ru.drarerex.core.repositories.ISimRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.sim.ui.result.ResultDialogFragment

class TariffListPresenter(
    private val simRepository: ISimRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<ITariffListActivity>() {

    private var tariffList: List<Tariff> = listOf()

    override fun attachView(view: ITariffListActivity?) {
        super.attachView(view)
        // Runs on every attach, so a recreated screen fetches tariffs again.
        loadTariffs()
    }

    private fun loadTariffs() {
        viewState.showTariffsLoadingState(LoadingState.LOADING, null)

        simRepository.getTariffs()
            .observeOnMainThread()
            .subscribe(this::onTariffsLoadingSuccess, this::onTariffsLoadingError)
            .putIn(disposables)
    }

    private fun onTariffsLoadingError(throwable: Throwable) {
        // Only a ClientException's message is passed on; any other error passes null, which the
        // screen replaces with its connection error text.
        val message = if (throwable is ClientException) {
            throwable.message
        } else {
            null
        }
        viewState.showTariffsLoadingState(LoadingState.ERROR, message)
    }

    private fun onTariffsLoadingSuccess(tariffsResult: Tariffs) {
        // Cleared first so that a null or empty result leaves no stale tariffs for item clicks;
        // the screen then receives an empty list.
        tariffList = listOf()
        val tariffs = arrayListOf<Tariff>()
        tariffsResult.elements?.takeIf { it.isNotEmpty() }?.let {
            tariffs.replaceWith(it)
            // Example: [A promo, B current, C] becomes [B, C] once promos are dropped, with B put
            // first. A current tariff that is also promo is removed here and then re-added at the
            // front.
            val currentTariff = tariffs.find { it.current == true }
            tariffs.removeAll { it.promo == true }
            // The current tariff is always shown first
            if (currentTariff != null) {
                tariffs.remove(currentTariff)
                tariffs.add(0, currentTariff)
            }
            tariffList = tariffs
        }
        viewState.showData(tariffs)
        viewState.showTariffsLoadingState(LoadingState.NONE, null)
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "sim_tariffs")
    }

    fun proceedItemClick(position: Int) {
        if (position in tariffList.indices) {
            // Position 0 counts as the user's own tariff only when it is current and is logged as
            // "own". Other tariffs log their id, and a tariff without an id logs nothing and opens
            // nothing.
            if (position == 0 && tariffList[0].current == true) {
                analyticsManager.logEvent(
                    "click",
                    "block",
                    "tariff",
                    "own",
                    "sim_tariffs"
                )
            } else {
                tariffList[position].id?.let { id ->
                    analyticsManager.logEvent(
                        "click",
                        "block",
                        "tariff",
                        id.toString(),
                        "sim_tariffs"
                    )
                }
            }
            tariffList[position].id?.let { viewState.openTariffAbout(it) }
        }
    }

    fun processRetryClick() {
        loadTariffs()
    }

    fun processTariffAboutResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val resultModal = result.data?.let {
                // API 33 and later use the typed getParcelableExtra; older versions use the
                // untyped form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("sim_change_tariff_result", ResultModal::class.java)
                } else {
                    it.getParcelableExtra<ResultModal>("sim_change_tariff_result")
                }
            }
            val link = result.data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("link", Link::class.java)
                } else {
                    it.getParcelableExtra<Link>("link")
                }
            }

            // A result modal takes priority over a link: the list is reloaded and the dialog is
            // shown. A link alone closes this screen and passes the link on. A result code other
            // than RESULT_OK is ignored.
            if (resultModal != null) {
                loadTariffs()
                viewState.showDialog(ResultDialogFragment.newInstance(resultModal))
            } else if (link != null) {
                viewState.closeResult(link)
            }
        }
    }
}
