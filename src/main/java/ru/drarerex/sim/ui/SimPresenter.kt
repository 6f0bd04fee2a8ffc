/*
 * Drives the SIM screen. It loads the SIM summary from the repository and pushes the data, the
 * last-refresh text and an optional card tooltip to the view. It remembers the tariff id so a
 * later card click can open tariff info. Click handlers log analytics events and turn Link or
 * package types into view navigation, and child-screen results pass any returned Link to
 * closeResult. Every subscription goes into the base presenter's disposables.
 */
package ru.drarerex.sim.ui

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import moxy.InjectViewState
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.SimMain
import ru.drarerex.core.model.network.SimPackageType
import ru.drarerex.core.repositories.ISimRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.sim.model.ManagementType

@InjectViewState
internal class SimPresenter(
    private val simRepository: ISimRepository,
    private val analyticsManager: IAnalyticsManager,
    private val systemRepository: ISystemRepository,
) : BaseMvpPresenter<ISimActivity>() {

    /**
     * Null until a load returns a tariff id, and a card click does nothing while it is null. A
     * full load overwrites it even with null, while a refresh only replaces it with a non-null id.
     */
    private var tariffId: Long? = null

    fun log() {
        analyticsManager.logEvent("open", "screen", "sim_main")
    }

    /**
     * Each attach starts a new load, so the data is fetched again whenever a view is attached.
     */
    override fun attachView(view: ISimActivity?) {
        super.attachView(view)
        loadMetadata()
    }

    private fun getTimeText(time: String) {
        viewState.showLastRefreshText(time)
    }

    private fun loadMetadata() {
        // The LOADING state comes first. The success path ends in NONE and the error path in
        // ERROR, so the view never stays in LOADING after the request finishes.
        viewState.showSimLoadingState(LoadingState.LOADING, null)

        simRepository
            .getSimMain()
            .observeOnMainThread()
            .doOnSuccess { it.info?.tariff?.id?.apply { tariffId = this } }
            .subscribe(this::onMetadataLoadingSuccess, this::onMetadataLoadingError)
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(simMain: SimMain) {
        viewState.closeAllTooltips()

        val tariffId = simMain.info?.tariff?.id

        // The id is assigned even when null, so a response without a tariff clears an id kept from
        // an earlier load.
        this.tariffId = tariffId

        viewState.showSimData(simMain)
        // A missing updatedAt or tooltip skips that call, and the view keeps whatever it showed
        // before.
        simMain.updatedAt?.apply { getTimeText(this) }
        simMain.info?.tooltip?.apply { viewState.showCardTooltip(this) }
        viewState.showSimLoadingState(LoadingState.NONE, null)
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        // Only a ClientException's message reaches the view. Any other error shows the ERROR state
        // with a null message.
        viewState.showSimLoadingState(
            LoadingState.ERROR,
            if (throwable is ClientException) throwable.message else null
        )
    }

    /**
     * Mirrors onMetadataLoadingSuccess but ends the refresh indicator instead of resetting the
     * loading state.
     */
    private fun onSimRefreshSuccess(simMain: SimMain) {
        viewState.finishRefreshing()
        viewState.closeAllTooltips()
        viewState.showSimData(simMain)
        simMain.updatedAt?.apply { viewState.showLastRefreshText(this) }
        simMain.info?.tooltip?.apply { viewState.showCardTooltip(this) }
    }

    private fun onSimRefreshError(throwable: Throwable) {
        // The indicator is stopped before the ERROR state is set, so a failed refresh shows the
        // same error state as a failed first load.
        viewState.finishRefreshing()
        viewState.showSimLoadingState(
            LoadingState.ERROR,
            if (throwable is ClientException) throwable.message else null
        )
    }

    /**
     * Runs only on RESULT_OK. If the result has no data or no "link" extra, closeResult is still
     * called, with null.
     */
    fun processTariffAboutResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val link = result.data?.let {
                // API 33 and above use the typed getParcelableExtra overload, and older versions
                // use the generic reified one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("link", Link::class.java)
                } else {
                    it.getParcelableExtra<Link>("link")
                }
            }
            viewState.closeResult(link)
        }
    }

    /**
     * Handles the tariff list result with the same rules as processTariffAboutResult.
     */
    fun processTariffListResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val link = result.data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("link", Link::class.java)
                } else {
                    it.getParcelableExtra<Link>("link")
                }
            }
            viewState.closeResult(link)
        }
    }

    /**
     * Handles the purchase result with the same RESULT_OK check and link extraction as the other
     * result handlers.
     */
    fun processPurchaseResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val link = result.data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("link", Link::class.java)
                } else {
                    it.getParcelableExtra<Link>("link")
                }
            }
            viewState.closeResult(link)
        }
    }

    /**
     * Handles the packages result with the same RESULT_OK check and link extraction as the other
     * result handlers.
     */
    fun processPackagesResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val link = result.data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("link", Link::class.java)
                } else {
                    it.getParcelableExtra<Link>("link")
                }
            }
            viewState.closeResult(link)
        }
    }

    fun processRetryClick() {
        loadMetadata()
    }

    fun processRefresh() {
        // Unlike loadMetadata, no LOADING state is shown first; the view's refresh indicator
        // stands in for it.
        simRepository
            .getSimMain()
            .observeOnMainThread()
            .doOnSuccess { it.info?.tariff?.id?.apply { tariffId = this } }
            .subscribe(this::onSimRefreshSuccess, this::onSimRefreshError)
            .putIn(disposables)
    }

    fun precessSimCardViewClick() {
        // The event is logged even when no tariff id is known and nothing opens.
        analyticsManager.logEvent("click", "block", "sim", screen = "sim_main")

        tariffId?.apply { viewState.openTariffInfo(this) }
    }

    fun processActionClick() {
        analyticsManager.logEvent("click", "button", "replenish_balance", screen = "sim_main")

        viewState.openPayment()
    }

    fun processTooltipClick(link: Link) {
        // Types not listed below fall through to the empty else and do nothing.
        if (link.type == null) return

        when (link.type) {
            LinkType.SIM_PAYMENT -> {
                viewState.openPayment()
            }
            LinkType.SIM_MANAGEMENT -> {
                viewState.showSimManagementDialog()
            }
            LinkType.SIM_FAQ -> {
                viewState.openFaq()
            }
            LinkType.SIM_SUPPORT_CHAT -> {
                // Support chat is not opened here. A CALL_CENTER link with every other field null
                // is returned to the caller through closeResult.
                viewState.closeResult(Link(LinkType.CALL_CENTER, null, null, null, null, null))
            }
            LinkType.SIM_PACKAGES_INTERNET -> {
                viewState.openPackages(SimPackageType.INTERNET)
            }
            LinkType.SIM_PACKAGES_SMS -> {
                viewState.openPackages(SimPackageType.SMS)
            }
            LinkType.SIM_PACKAGES_MINUTES -> {
                viewState.openPackages(SimPackageType.MINUTES)
            }
            LinkType.SIM_PACKAGES -> {
                viewState.openPackages(SimPackageType.DEFAULT)
            }
            else -> {}
        }
    }

    /**
     * Handles a smaller set of types than processTooltipClick, with no package links, and logs an
     * analytics event before each action.
     */
    fun processMenuItemClick(link: Link) {
        if (link.type == null) return

        when (link.type) {
            LinkType.SIM_PAYMENT -> {
                analyticsManager.logEvent("click", "block", "replenish", screen = "sim_main")

                viewState.openPayment()
            }
            LinkType.SIM_MANAGEMENT -> {
                analyticsManager.logEvent("click", "block", "manage", screen = "sim_main")
                viewState.showSimManagementDialog()
            }
            LinkType.SIM_SUPPORT_CHAT -> {
                analyticsManager.logEvent("click", "block", "support", screen = "sim_main")

                // Returns the same CALL_CENTER link as the tooltip path.
                viewState.closeResult(Link(LinkType.CALL_CENTER, null, null, null, null, null))
            }
            LinkType.SIM_FAQ -> {
                analyticsManager.logEvent("click", "block", "faq_sim", screen = "sim_main")

                viewState.openFaq()
            }
            else -> {}
        }
    }

    fun processManagementResult(requestKey: String, data: Bundle) {
        // The management type is read from the "screen" entry of the result bundle. On older APIs,
        // a value of another type becomes null through the safe cast.
        val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getSerializable("screen", ManagementType::class.java)
        } else {
            data.getSerializable("screen") as? ManagementType
        }

        // Anything other than packages, including a missing value, opens the tariff list
        when (value) {
            ManagementType.PACKAGES -> {
                viewState.openPackages(SimPackageType.DEFAULT)
            }
            else -> {
                viewState.openTariffList()
            }
        }
    }

    /**
     * Only INTERNET, MINUTES and SMS log an event, but every type, DEFAULT included, opens the
     * packages screen.
     */
    fun processResidueClick(type: SimPackageType) {
        when (type) {
            SimPackageType.INTERNET -> {
                analyticsManager.logEvent("click", "block", "internet", screen = "sim_main")
            }
            SimPackageType.MINUTES -> {
                analyticsManager.logEvent("click", "block", "minutes", screen = "sim_main")
            }
            SimPackageType.SMS -> {
                analyticsManager.logEvent("click", "block", "sms", screen = "sim_main")
            }
            else -> {}
        }
        viewState.openPackages(type)
    }

    fun processCloseTooltip(tooltipId: Long?) {
        // A null id skips the server call, and the tooltip is not closed in that case.
        if (tooltipId == null) return

        systemRepository
            .closeTooltip(tooltipId)
            .observeOnMainThread()
            .subscribe(
                { viewState.closeMenuTooltip() },
                { viewState.closeMenuTooltip() }
            )
            .putIn(disposables)
    }
}
