/*
 * Drives the confirmation step of a phone-number transfer: on first attach it shows the prepared
 * details, and on the action click it logs analytics and executes the transfer through the bank
 * repository. The request differs by whether the payee bank is Rb or another bank, and each
 * response is mapped into a common TransferExecuteResult. A result with an authorizeId opens the
 * OTP screen. Otherwise a FAILED state shows an error here, any other state goes to the result
 * step, and a thrown error goes there as ERROR. details must be assigned before the view first
 * attaches.
 */
package ru.drarerex.bank.ui.transfer.with_phone.confirm

import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.transfer.dto.TransferStatus
import ru.dorlevan.mbdg.android.transfer.dto.TransferConfirmRequest
import ru.dorlevan.mbdg.android.transfer.dto.TransferExecutionResult
import ru.dorlevan.mbdg.android.instantpay.dto.DataState
import ru.drarerex.bank.model.Otp
import ru.drarerex.bank.model.TransferExecuteResult
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.model.TransferWithPhoneConfirmDetails
import ru.drarerex.bank.model.TransferWithPhoneNavigation
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.transfer.with_phone.otp.TransferWithPhoneOtpFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferConfirmRequest
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferResult

class TransferWithPhoneConfirmPresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager
) : BankMvpPresenter<ITransferWithPhoneConfirmFragment>() {
    /**
     * Read in onFirstViewAttach and in every later step for paymentId and the payee bank, so
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var details: TransferWithPhoneConfirmDetails

    private val operationType = TransferOperationType.WITH_PHONE

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showTransferDetails(details)
    }

    /**
     * Any null along data.data leaves the matching field null, and the OTP timeout and phone are
     * copied only when an otp object is present.
     */
    private fun mapToAnotherBank(
        it: NetworkResponse<PhoneTransferResult>
    ): TransferExecuteResult {
        return TransferExecuteResult(
            details.paymentId,
            it.data.data?.authorization?.authorizeId,
            it.data.data?.amount,
            it.data.data?.authorization?.otp?.let { otp ->
                Otp(
                    otp.timeout,
                    otp.phone
                )
            },
            when (it.data.data?.state) {
                DataState.COMPLETED -> {
                    TransferResultType.COMPLETED
                }
                DataState.PROCESSING -> {
                    TransferResultType.PROCESSING
                }
                DataState.FAILED -> {
                    TransferResultType.FAILED
                }
                else -> {
                    // A null or unlisted state lands here. For example, a response with no data
                    // yields ERROR with null authorizeId and amount, which
                    // onExecuteTransferSuccess then sends to the result step.
                    TransferResultType.ERROR
                }
            }
        )
    }

    /**
     * Rb responses carry no OTP details, so that argument is null, and both COMPLETED and EXECUTED
     * count as completed.
     */
    private fun mapToRb(it: TransferExecutionResult): TransferExecuteResult {
        return TransferExecuteResult(
            details.paymentId,
            it.data?.confirmation?.authorizeId,
            it.data?.amount,
            null,
            when (it.data?.status) {
                TransferStatus.COMPLETED, TransferStatus.EXECUTED -> {
                    TransferResultType.COMPLETED
                }
                TransferStatus.PROCESSING -> {
                    TransferResultType.PROCESSING
                }
                TransferStatus.FAILED -> {
                    TransferResultType.FAILED
                }
                else -> {
                    TransferResultType.ERROR
                }
            }
        )
    }

    private fun executeTransfer() {
        viewState.showActionLoadingState(LoadingState.LOADING, null)

        // The branch picks both the endpoint and its request body, with "OTP" passed for Rb and
        // all nulls otherwise. Both branches end as a single of TransferExecuteResult, so one
        // subscription below serves them.
        val executeTransferSingle = if (details.payee.bank.isRb()) {
            bankRepository.executeTransferWithPhoneToRb(
                details.paymentId,
                TransferConfirmRequest(null, null, "OTP")
            )
                .map {
                    mapToRb(it)
                }
        } else {
            bankRepository.executeTransferWithPhoneToAnotherBank(
                details.paymentId,
                PhoneTransferConfirmRequest(null, null, null)
            )
                .map {
                    mapToAnotherBank(it)
                }
        }

        // Results arrive on the main thread because the handlers call viewState, and the
        // subscription is kept in disposables so it can be disposed together with the presenter's
        // others.
        executeTransferSingle
            .observeOnMainThread()
            .subscribe(
                { onExecuteTransferSuccess(it) },
                { onExecuteTransferError(it) }
            )
            .putIn(disposables)
    }

    private fun onExecuteTransferSuccess(transferExecuteResult: TransferExecuteResult) {
        viewState.showActionLoadingState(LoadingState.NONE, null)

        // An authorizeId means the transfer still needs OTP confirmation, so the OTP screen gets
        // the whole result and whether the payee is Rb.
        if (transferExecuteResult.authorizeId != null) {
            viewState.makeNavigationAction(
                TransferWithPhoneNavigation.PushFragment(
                    TransferWithPhoneOtpFragment.newInstance(
                        transferExecuteResult,
                        details.payee.bank.isRb()
                    )
                )
            )
        } else {
            // Without authorization, only FAILED stays on this screen. COMPLETED, PROCESSING and
            // ERROR all move on, carrying the amount.
            if (transferExecuteResult.state == TransferResultType.FAILED) {
                viewState.showTransferError()
            } else {
                viewState.makeNavigationAction(
                    TransferWithPhoneNavigation.ProcessTransferWithPhone(
                        TransferResult(
                            transferExecuteResult.state,
                            operationType,
                            transferExecuteResult.amount
                        )
                    )
                )
            }
        }
    }

    /**
     * Every failure of the request, whatever its cause, is reported to the result step as ERROR
     * with no amount.
     */
    private fun onExecuteTransferError(throwable: Throwable) {
        analyticsManager.logErrorEventIfNeeded("bank_transfer_phone", throwable)

        viewState.makeNavigationAction(
            TransferWithPhoneNavigation.ProcessTransferWithPhone(
                TransferResult(
                    TransferResultType.ERROR,
                    operationType
                )
            )
        )
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "rb_phone_confirmation")
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_phone_execute",
            screen = "rb_phone_confirmation"
        )
        executeTransfer()
    }
}
