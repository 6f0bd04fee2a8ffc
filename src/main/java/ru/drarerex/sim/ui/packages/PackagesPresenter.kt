/*
 * Drives the SIM packages screen: attaching a view loads the package tabs, caches them and tells
 * the view which tab to open first, with loading, error or content states. A buy click stores the
 * item id and fetches its next step, whose modal is shown as a dialog. The dialog's result returns
 * through processPackagesNextStep, which may open payment, close the screen with a call-center
 * link or activate the stored id. A successful activation shows any result modal and reloads the
 * list. Each subscription is added to disposables and observed on the main thread before it
 * touches viewState.
 */
package ru.drarerex.sim.ui.packages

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
import ru.drarerex.core.model.network.PackageNextStep
import ru.drarerex.core.model.network.Packages
import ru.drarerex.core.model.network.PackagesTab
import ru.drarerex.core.model.network.SimPackageType
import ru.drarerex.core.repositories.ISimRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.sim.ui.packages.next_step.PackageNextStepDialogFragment
import ru.drarerex.sim.ui.result.ResultDialogFragment

class PackagesPresenter(
    private val simRepository: ISimRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IPackagesActivity>() {
    /**
     * Tabs from the latest successful load, set in doOnSuccess before the subscriber runs;
     * processOpenTab looks them up by position.
     */
    private var packagesTabs: List<PackagesTab>? = null
    /**
     * Compared with each SimPackageType's type string when the load result arrives, so it only
     * picks the starting tab if it is set before then.
     */
    var packageType: String? = null

    /**
     * Item id from the latest buy click, used by activatePackage once the next-step dialog
     * confirms.
     */
    private var id: Long? = null

    override fun attachView(view: IPackagesActivity?) {
        super.attachView(view)

        // Every attach starts a new load.
        loadPackages()
    }

    private fun loadPackages() {
        viewState.showPackagesLoadingState(LoadingState.LOADING, null)
        simRepository.getSimPackages()
                .observeOnMainThread()
                .doOnSuccess { packages ->
                    packages.tabs?.let { packagesTabs = it }
                }
                .subscribe(
                        ::onPackagesLoadingSuccess,
                        ::onPackagesLoadingError
                )
                .putIn(disposables)
    }

    /**
     * If tabs is null or empty, showPackages is skipped but the loading state is still reset to
     * NONE.
     */
    private fun onPackagesLoadingSuccess(result: Packages) {
        result.tabs?.let { tabs ->
            if (tabs.isNotEmpty()) {
                // Open the last tab matching the requested package type, or the first tab otherwise
                val initialPageIndex = when (packageType) {
                    // With tabs [INTERNET, SMS, SMS] and packageType SMS the loop ends with index
                    // 2; with no SMS tab it stays 0.
                    SimPackageType.SMS.type -> {
                        var index = 0
                        tabs.forEachIndexed { tabIndex, tab ->
                            if (tab.type == SimPackageType.SMS) index = tabIndex
                        }
                        index
                    }
                    SimPackageType.MINUTES.type -> {
                        var index = 0
                        tabs.forEachIndexed { tabIndex, tab ->
                            if (tab.type == SimPackageType.MINUTES) index = tabIndex
                        }
                        index
                    }
                    SimPackageType.INTERNET.type -> {
                        var index = 0
                        tabs.forEachIndexed { tabIndex, tab ->
                            if (tab.type == SimPackageType.INTERNET) index = tabIndex
                        }
                        index
                    }
                    else -> 0
                }
                viewState.showPackages(result, initialPageIndex)
            }
        }

        viewState.showPackagesLoadingState(LoadingState.NONE, null)
    }

    /**
     * Only a ClientException's message reaches the view; any other error shows ERROR with no text.
     */
    private fun onPackagesLoadingError(throwable: Throwable) {
        val errorMessage = when (throwable) {
            is ClientException -> throwable.message
            else -> null
        }
        viewState.showPackagesLoadingState(LoadingState.ERROR, errorMessage)
    }

    /**
     * Only the "sim_next_step" request key is handled; results under any other key are ignored.
     */
    fun processPackagesNextStep(requestKey: String, data: Bundle) {
        when (requestKey) {
            "sim_next_step" -> {
                // From Tiramisu on, the class-taking getParcelable overload is used; older
                // versions use the generic form.
                val link = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelable("link", Link::class.java)
                } else {
                    data.getParcelable<Link>("link")
                }

                when (link?.type) {
                    LinkType.SIM_PAYMENT -> viewState.openPayment()
                    LinkType.SIM_ACTIVATE_PACKAGE -> activatePackage()
                    // Both the support-chat and call-center links close the screen with a
                    // call-center link whose other fields are null.
                    LinkType.SIM_SUPPORT_CHAT, LinkType.CALL_CENTER -> {
                        viewState.closeResult(Link(LinkType.CALL_CENTER, null, null, null, null, null))
                    }
                    else -> {}
                }
            }
        }
    }

    private fun activatePackage() {
        // If no buy click has stored an id, activation is skipped without any state change.
        val id = id ?: return
        viewState.showActionState(LoadingState.LOADING, null)
        simRepository.packageActivate(id)
                .observeOnMainThread()
                .subscribe(
                        ::onPackageActivateSuccess,
                        ::onPackageActivateError
                )
                .putIn(disposables)
    }

    private fun onPackageActivateSuccess(result: BaseResponse) {
        viewState.showActionState(LoadingState.NONE, null)
        result.modal?.let { modal -> viewState.showDialog(ResultDialogFragment.newInstance(modal)) }
        // Reloads so the list reflects the activated package.
        loadPackages()
    }

    private fun onPackageActivateError(throwable: Throwable) {
        when {
            // A ClientException that carries a modal is shown as a result dialog instead of an
            // error state.
            throwable is ClientException && throwable.modal != null -> {
                throwable.modal?.let { modal ->
                    viewState.showActionState(LoadingState.NONE, null)
                    viewState.showDialog(ResultDialogFragment.newInstance(modal))
                }
            }
            else -> {
                when (throwable) {
                    is ClientException -> viewState.showActionState(LoadingState.ERROR, throwable.message)
                    else -> viewState.showActionState(LoadingState.ERROR, null)
                }
            }
        }
    }

    /**
     * Only RESULT_OK closes the screen, passing the "link" extra, which is null when the result
     * has no intent; other codes are ignored.
     */
    fun processPurchaseResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val link = result.data?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableExtra("link", Link::class.java)
                    } else {
                        it.getParcelableExtra<Link>("link")
                    }
                }
                viewState.closeResult(link)
            }
            else -> {}
        }
    }

    fun processRetryClick() {
        loadPackages()
    }

    fun processOpenTab(position: Int) {
        // Position must be within the cached tabs, because List.get throws otherwise; nothing is
        // logged before the tabs have loaded.
        when (packagesTabs?.get(position)?.type) {
            SimPackageType.INTERNET -> analyticsManager.logEvent("click", "block", "package_internet", null, "sim_packages")
            SimPackageType.SMS -> analyticsManager.logEvent("click", "block", "package_sms", null, "sim_packages")
            SimPackageType.MINUTES -> analyticsManager.logEvent("click", "block", "package_minutes", null, "sim_packages")
            else -> {}
        }

        packagesTabs?.get(position)?.type?.type?.let { type ->
            analyticsManager.logEvent(
                "open", "screen", "sim_packages", type
            )
        }
    }

    /**
     * Both buy paths store the id and request its next step; only this one logs a click event.
     */
    fun proceedItemBuyPackageClick(id: Long) {
        analyticsManager.logEvent("click", "button", "package_add", id.toString(), "sim_packages")

        this.id = id
        getNextStep(id)
    }

    fun proceedItemBuyCounterClick(id: Long) {
        this.id = id
        getNextStep(id)
    }

    private fun getNextStep(id: Long) {
        viewState.showActionState(LoadingState.LOADING, null)
        simRepository.getSimPackageNextStep(id)
                .observeOnMainThread()
                .subscribe(
                        ::onGetNextStepSuccess,
                        ::onGetNextStepError
                )
                .putIn(disposables)
    }

    private fun onGetNextStepSuccess(result: PackageNextStep) {
        viewState.showActionState(LoadingState.NONE, null)
        // A next step without a modal only clears the loading state.
        result.modal?.let { modal ->
            viewState.showDialog(PackageNextStepDialogFragment.newInstance(modal))
        } ?: return
    }

    private fun onGetNextStepError(throwable: Throwable) {
        if (throwable is ClientException && throwable.modal != null) {
            val modal = throwable.modal ?: return
            viewState.showActionState(LoadingState.NONE, null)
            viewState.showDialog(ResultDialogFragment.newInstance(modal))
        } else if (throwable is ClientException) {
            viewState.showActionState(LoadingState.ERROR, throwable.message)
        } else {
            viewState.showActionState(LoadingState.ERROR, null)
        }
    }
}
