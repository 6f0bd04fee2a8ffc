/*
 * Holds the state of the first installment step: the loaded metadata, the set of selected purchase
 * indices and their running total. `loadData` fetches the product for `id` and hands the metadata
 * to the view. `selectPosition` toggles an index, adjusts the total and pushes both back to the
 * view. `processActionClick` turns the selected indices into purchase ids for step two. Most
 * actions also send an analytics event.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one

import installment.InstallmentMetaData
import ru.dorlevan.mbdg.android.installment.InstallmentProduct
import ru.drarerex.bank.model.InstallmentNavigationAction
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.InstallmentAboutDialogFragment
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.InstallmentStepTwoFragment
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.sum_info.InstallmentSumInfoDialogFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import java.math.BigDecimal

class InstallmentStepOnePresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager
) :
    BankMvpPresenter<IInstallmentStepOneFragment>() {

    private var metaData: InstallmentMetaData? = null
    /**
     * Indices into `metaData.purchases`, matching the row child indices built by the fragment.
     */
    private var selectedPositions = mutableSetOf<Int>()
    /**
     * A running sum kept in step with `selectedPositions` by `selectPosition`; it is changed
     * incrementally and never recomputed from the set.
     */
    private var selectedAmount: BigDecimal? = BigDecimal.ZERO
    /**
     * Assigned by the fragment from its arguments; a null value is sent to the repository as an
     * empty string.
     */
    var id: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadData()
    }

    /**
     * Only a call with `isRetry = true` logs the retry event; the loading state is shown before
     * the request starts.
     */
    fun loadData(isRetry: Boolean = false) {
        if (isRetry) {
            analyticsManager.logEvent(
                "click",
                "button",
                "rb_try_again",
                screen = "rb_smth_wrong_scr"
            )
        }

        viewState.showMetadataLoadingState(LoadingState.LOADING)

        // Results are switched to the main thread before they reach `viewState`, and the
        // subscription is added to the presenter's `disposables`.
        bankRepository.getInstallment(id.orEmpty())
            .observeOnMainThread()
            .subscribe(::onInstallmentsLoaded, ::onLoadingError)
            .putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "rb_installment_item"
        )
    }

    private fun onInstallmentsLoaded(response: NetworkResponse<InstallmentProduct>?) {
        viewState.showMetadataLoadingState(LoadingState.NONE)

        // A null response or missing data leaves `metaData` null, so the view gets a null title
        // amount and no rows.
        metaData = response?.data?.metaData

        viewState.showData(
            metaData,
            selectedPositions
        )
    }

    private fun onLoadingError(e: Throwable) {
        analyticsManager.logEvent(
            "open",
            "screen",
            "rb_smth_wrong_scr"
        )

        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }

    fun processAboutInstallmentClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_installment_info",
            screen = "rb_installment_item"
        )

        viewState.showDialogFragment(InstallmentAboutDialogFragment.newInstance())
    }

    fun processSumInfoClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_informer",
            screen = "rb_installment_item"
        )

        viewState.showDialogFragment(InstallmentSumInfoDialogFragment.newInstance())
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_installment_next",
            screen = "rb_installment_item"
        )

        // Collects purchase ids in list order, not click order, e.g. selecting index 2 then 0
        // yields [id0, id2].
        val selectedItems = arrayListOf<String>()
        metaData?.purchases?.forEachIndexed { position, purchase ->
            if (selectedPositions.contains(position)) {
                selectedItems.add(purchase.id)
            }
        }

        viewState.makeNavigationAction(
            InstallmentNavigationAction.PushFragment(
                InstallmentStepTwoFragment.newInstance(
                    selectedItems,
                    metaData?.productId
                )
            )
        )
    }

    /**
     * Toggles one index and adjusts the total by that purchase's amount string. For amounts "1000"
     * and "2500", selecting 0 then 1 gives 3500, and deselecting 0 then gives 2500. A missing
     * amount counts as zero.
     */
    fun selectPosition(position: Int) {
        val isSelected = selectedPositions.contains(position)

        if (isSelected) {
            selectedAmount = selectedAmount?.subtract(
                metaData?.purchases?.get(position)?.amount?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            )
            selectedPositions.remove(position)
        } else {
            selectedAmount = selectedAmount!!.add(
                metaData?.purchases?.get(position)?.amount?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            )
            selectedPositions.add(position)
        }

        // The fourth argument is the number of selected purchases after the toggle.
        analyticsManager.logEvent(
            "click",
            "check_box",
            "rb_installment_chek",
            selectedPositions.size.toString(),
            "rb_installment_item"
        )

        viewState.updateSelectedCheckBoxes(selectedPositions)
        // The raw `maxAmount` string is passed on; the fragment parses it to compare against the
        // total.
        viewState.updateSelectedSum(selectedAmount, metaData?.maxAmount)
    }
}
