/*
 * Drives the second installment step: on first view attach it requests an estimation for the
 * selected operations and keeps the returned info. The user then picks an option, and that
 * option's term is used to execute the installment or to open its agreement PDF. Requests go
 * through the repository, results are observed on the main thread, and subscriptions are kept in
 * disposables. Server result codes map to soft-error, hard-error or not-enough-money dialogs or to
 * a success navigation, and dialog results return through processDialogResult, which may retry
 * loading or execution. installmentId and selectedOperations must be set before the first attach,
 * since loading starts there.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two

import android.os.Build
import android.os.Bundle

import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse

import ru.dorlevan.mbdg.android.installment.InstallmentEstimation
import ru.dorlevan.mbdg.android.installment.InstallmentEstimationRequest
import ru.dorlevan.mbdg.android.installment.InstallmentExecuted
import installment.InstallmentInfo
import dto.InstallmentOperation

import ru.drarerex.bank.model.InstallmentNavigationAction
import ru.drarerex.bank.model.InstallmentPurchase
import ru.drarerex.bank.model.InstallmentSoftErrorType
import ru.drarerex.bank.model.InstallmentSuccessData
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.hard_error.InstallmentHardErrorDialogFragment
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.not_enough_money.InstallmentNotEnoughMoneyDialogFragment
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.soft_error.InstallmentSoftErrorDialogFragment
import ru.drarerex.bank.ui.main_screens.installment.purchases.InstallmentPurchasesDialogFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

class InstallmentStepTwoPresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<IInstallmentStepTwoFragment>() {

    /**
     * Estimation data from the last successful load; it stays null until then, and
     * processDialogResult uses that to choose between reloading and re-executing.
     */
    private var metaData: InstallmentInfo? = null
    /**
     * Index into metaData.options chosen by the user; -1 means none, so getOrNull yields null and
     * the action and agreement clicks only log.
     */
    private var selectedPosition = -1

    var installmentId: String = ""
    var selectedOperations: ArrayList<String> = arrayListOf()

    fun loadData() {
        // Set before the request; it is reset to NONE only on the success code here or on CLOSE
        // from the soft-error dialog.
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        // Each selected operation id becomes one InstallmentOperation in the request body.
        val request = installmentId.let { id ->
            bankRepository.installmentEstimation(
                id,
                InstallmentEstimationRequest(
                    operations = selectedOperations.map { InstallmentOperation(it) }
                )
            )
        }.observeOnMainThread()
            .subscribe(
                {
                    onDataLoaded(it)
                },
                {
                    onLoadingError(it)
                }
            )

        request.putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "rb_installment_cost")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading starts on the first view attach only, not on later reattachments.
        loadData()
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_installment_execute",
            screen = "rb_installment_cost"
        )

        // Runs only when data is loaded and selectedPosition points at an option with a non-null
        // term; otherwise the click is just logged.
        metaData?.options?.getOrNull(selectedPosition)?.term?.also {
            viewState.showActionLoadingState(LoadingState.LOADING)

            // The selected option's term is what identifies the chosen plan in the execution call.
            val request = installmentId.let { id ->
                bankRepository.installmentExecuted(id, it)
            }.observeOnMainThread()
                .subscribe(
                    { response ->
                        onInstallmentExecuted(response)
                    },
                    {
                        onExecutedError(it)
                    }
                )
            request.putIn(disposables)
        }
    }

    fun processAgreementClick() {
        analyticsManager.logEvent(
            "click",
            "link",
            "rb_installment_agreement",
            screen = "rb_installment_cost"
        )

        metaData?.options?.getOrNull(selectedPosition)?.term?.also {
            // The agreement is identified by the installment id plus the selected option's term,
            // so nothing opens before a valid selection.
            viewState.openPdf(installmentId, it)
        }
    }

    fun processBannerClick() {
        analyticsManager.logEvent(
            "click",
            "block",
            "rb_installment_amount",
            screen = "rb_installment_cost"
        )

        // Purchases from metaData are copied into InstallmentPurchase items in an ArrayList; if
        // metaData or its purchases are null, the dialog receives null.
        viewState.showDialog(
            InstallmentPurchasesDialogFragment.newInstance(
                metaData?.purchases?.map {
                    InstallmentPurchase(
                        it.name,
                        it.logoUrl,
                        it.amount,
                        it.currencyIso,
                    )
                }?.let { ArrayList(it) }
            )
        )
    }

    fun selectPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // The index is forwarded as given; range is only checked later, by the getOrNull lookups.
        viewState.updateSelectedRadio(this.selectedPosition)
    }

    private fun onDataLoaded(response: NetworkResponse<InstallmentEstimation>?) {
        // Only result code INSL.00000 counts as success; a null response or any other code shows
        // the soft-error dialog with false, the flag used for loading failures, while execution
        // failures pass true.
        if (response?.body?.result?.code == "INSL.00000") {
            viewState.showMetadataLoadingState(LoadingState.NONE, null)

            metaData = response.body?.data
            // selectedPosition is passed so the view can mark the previously chosen radio, for
            // example after a reload.
            viewState.showData(response.body?.data, selectedPosition)
        } else {
            viewState.showDialog(
                InstallmentSoftErrorDialogFragment.newInstance(
                    false
                )
            )
        }
    }

    private fun onInstallmentExecuted(response: NetworkResponse<InstallmentExecuted>?) {
        // The action spinner is stopped first, for every outcome of the execution call.
        viewState.showActionLoadingState(LoadingState.NONE)
        // Codes not listed below, including a null response or body, fall through to
        // onExecutedError.
        when (response?.body?.result?.code) {
            "INSL.01002",
            "INSL.01014",
            "INSL.01015",
            "INSL.01017",
            "INSL.01018",
            "INSL.01019"
                -> {
                viewState.showActionLoadingState(LoadingState.NONE)
                viewState.showDialog(
                    InstallmentHardErrorDialogFragment.newInstance(
                        response?.body?.result?.code.toString()
                    )
                )
            }

            "INSL.01016" -> {
                viewState.showDialog(
                    InstallmentNotEnoughMoneyDialogFragment.newInstance()
                )
            }

            "INSL.00003" -> {
                // Success data combines the summary texts with the selected option's term and
                // title.
                val result = InstallmentSuccessData(
                    metaData?.summary?.title,
                    metaData?.summary?.description,
                    metaData?.options?.getOrNull(selectedPosition)?.term,
                    metaData?.options?.get(selectedPosition)?.title
                )
                viewState.makeNavigationAction(
                    InstallmentNavigationAction.ProcessInstallmentResult(
                        result
                    )
                )
            }

            else -> onExecutedError()
        }
    }

    /**
     * Shared by subscription errors and unrecognized result codes; it stops the action spinner and
     * shows the soft-error dialog with true.
     */
    private fun onExecutedError(throwable: Throwable? = null) {
        viewState.showActionLoadingState(LoadingState.NONE)
        viewState.showDialog(
            InstallmentSoftErrorDialogFragment.newInstance(
                true
            )
        )
    }

    /**
     * A network failure during loading shows the same soft-error dialog as a non-success code,
     * with false.
     */
    private fun onLoadingError(throwable: Throwable) {
        viewState.showDialog(
            InstallmentSoftErrorDialogFragment.newInstance(
                false
            )
        )
    }

    fun processDialogResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "installment_soft_error" -> {
                // 1. Вернулись из экрана с ошибкой
                val errorType = result.getErrorType("installment_soft_error_type")
                // 2. Есть действие
                if (errorType == InstallmentSoftErrorType.REPEAT) {
                    // A null metaData means the estimation never loaded, so REPEAT retries
                    // loading; otherwise it retries execution with the current selection.
                    if (metaData == null) {
                        loadData() // повторная загрузка данных(!)
                    } else {
                        processActionClick() // повторное нажатие кнопки оформления
                    }
                } else if (errorType == InstallmentSoftErrorType.CLOSE) {
                    // просто закрываем экран оформления
                    viewState.showMetadataLoadingState(LoadingState.NONE, null)
                    // CLOSE clears the loading indicator and leaves the flow with the error
                    // navigation.
                    viewState.makeNavigationAction(
                        InstallmentNavigationAction.ProcessInstallmentError
                    )
                }
            }

            "installment_not_enough_money" -> {
                // The not-enough-money and hard-error dialogs both end the flow with the same
                // error navigation.
                viewState.makeNavigationAction(
                    InstallmentNavigationAction.ProcessInstallmentError
                )
            }

            "installment_hard_error" -> {
                viewState.makeNavigationAction(
                    InstallmentNavigationAction.ProcessInstallmentError
                )
            }
        }
    }

    private fun Bundle.getErrorType(key: String): InstallmentSoftErrorType? {
        // On API 33 and above the typed getSerializable is used; older versions use the deprecated
        // call with a safe cast, so a missing or wrongly typed value yields null and
        // processDialogResult then takes neither branch.
        val serializableExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getSerializable(key, InstallmentSoftErrorType::class.java)
        } else {
            @Suppress("DEPRECATION")
            this.getSerializable(key) as? InstallmentSoftErrorType
        }

        return serializableExtra
    }
}
