/*
 * Drives the insurance form. On first attach it loads details for serviceId, seeds inputs from
 * fields that already carry a value, and shows them. Edits update inputs and clear that field's
 * error. validate enables the action only when no field errors remain and every named field has
 * non-blank input. A submit result without a modal completes at once; otherwise a purchase-success
 * dialog is shown, and its result later completes the flow.
 */
package ru.drarerex.insurance.ui

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.InsuranceDetails
import ru.drarerex.core.model.network.InsuranceField
import ru.drarerex.core.model.network.InsuranceFormSendingResult
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class InsurancePresenter(
    private val shopRepository: IShopRepository,
    private val marketRouter: IMarketRouter,
) : BaseMvpPresenter<IInsuranceActivity>() {

    /**
     * Must be set before the view first attaches, because loadDetails reads it then.
     */
    var serviceId: Long = -1

    private var details: InsuranceDetails? = null
    /**
     * Keyed by field name. The same map object is handed to showDetails and later to
     * sendInsuranceForm.
     */
    private val inputs = mutableMapOf<String, String>()
    private val fieldErrors = mutableMapOf<String, String>()

    override fun onFirstViewAttach() {
        loadDetails()
    }

    private fun loadDetails() {
        shopRepository.getInsuranceDetails(serviceId)
            .doOnSuccess { this.details = it }
            .observeOnMainThread()
            .subscribe(::onDetailsLoaded, ::handleError)
            .putIn(disposables)
    }

    private fun onDetailsLoaded(details: InsuranceDetails) {
        // Cleared first so a reload keeps no stale values. Fields with a null name or value are
        // skipped.
        inputs.clear()

        details
            .fields
            ?.filter { it.name != null && it.value != null }
            ?.forEach { inputs[it.name!!] = it.value!! }

        viewState.showDetails(details, inputs)
        validate()
    }

    //region User events

    fun processFieldChange(field: InsuranceField, input: String) {
        val name = field.name ?: return
        inputs[name] = input
        // Only this field's error is cleared. For example, with errors {email, phone}, editing
        // email leaves {phone}, so the action stays disabled.
        fieldErrors.remove(name)
        viewState.showFieldErrors(fieldErrors)
        validate()
    }

    fun processConditionsClick() {
        details
            ?.agreement
            ?.link
            ?.symname
            ?.let(viewState::openRegulations)
    }

    fun processActionClick() {
        shopRepository.sendInsuranceForm(serviceId, inputs)
            .observeOnMainThread()
            .subscribe(::onFormSent, ::handleError)
            .putIn(disposables)
    }

    private fun onFormSent(result: InsuranceFormSendingResult) {
        val modal = result.modal
        if (modal == null) {
            viewState.showCompletedSuccessfully(true)
        } else {
            viewState.showDialog(marketRouter.getPurchaseSuccessModal(modal))
        }
    }

    //endregion

    //region Receive Dialog Result

    fun processDialogResult(requestKey: String, data: Bundle) {
        // Only the purchase-success dialog key is handled; its "success" flag becomes showHistory.
        when (requestKey) {
            "market_purchase_success" -> data.getBoolean("success")
                .let(viewState::showCompletedSuccessfully)
        }
    }

    //endregion

    private fun validate() {
        if (fieldErrors.isNotEmpty()) {
            viewState.showActionAvailability(false)
            return
        }

        // Fields without a name are ignored. If details or its fields are null, the loop is empty
        // and the action is enabled.
        details
            ?.fields
            .orEmpty()
            .filter { it.name != null }
            .forEach {
                val input = inputs[it.name]
                if (input.isNullOrBlank()) {
                    viewState.showActionAvailability(false)
                    return
                }
            }

        viewState.showActionAvailability(true)
    }

    //region Error handling

    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is ClientException -> {
                val modal = throwable.modal
                if (modal != null) {
                    viewState.openErrorResult(ru.drarerex.core.model.network.ErrorModal(modal.title, modal.body, modal.icon, modal.btnLabel, null))
                } else {
                    // Rebuilt from scratch. Errors whose key matches no loaded field name, or
                    // whose first description has no message, are dropped.
                    fieldErrors.clear()
                    throwable.errors
                        .filter { error -> details?.fields?.any { it.name == error.key } == true }
                        .forEach { error ->
                            val errorMessage = error.descriptions
                                ?.firstOrNull()
                                ?.message
                                ?: return@forEach
                            fieldErrors[error.key] = errorMessage
                        }
                    viewState.showFieldErrors(fieldErrors)
                    validate()

                    val systemErrorMessage = throwable.errors
                        .firstOrNull { it.key == "system" }
                        ?.descriptions
                        ?.firstOrNull()
                        ?.message
                    // For example, errors [{email: "bad"}] with an email field fill fieldErrors,
                    // so no general error is shown. If no error maps to a field and there is no
                    // system message, showError(null) is still sent.
                    if (systemErrorMessage != null || fieldErrors.isEmpty()) {
                        viewState.showError(systemErrorMessage)
                    }
                }
            }

            else -> viewState.showError(null)
        }
    }

    //endregion

}
