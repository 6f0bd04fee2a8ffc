/*
 * Drives a three-step card entry form (card number, then expiry date, then CVV) and, after the
 * last step, starts payment and saves the entered card. Edit events replace one form state flow. A
 * step flow and a loading flag feed three per-field error flows, and each of these reports an
 * error only on its own step and only after Next has set the flag. A Next click advances the step
 * when no error flow reports an error; after the CVV step it reports a pay metric, dispatches a
 * new-card payment and saves the form. Order details come separately, from successful session
 * responses.
 */
package app.factories

import androidx.lifecycle.viewModelScope
import app.binding.StatusScreenMarker
import app.event.ButtonEvent
import app.factories.CardField.CARD_NUMBER
import app.factories.CardField.CVV
import app.factories.CardField.EXPIRED_DATE
import app.factories.CardFormEvent.OnCancelButtonClickedEvent
import app.factories.CardFormEvent.OnCardNumberModifiedEvent
import app.factories.CardFormEvent.OnCvvModifiedEvent
import app.factories.CardFormEvent.OnDateModifiedEvent
import app.factories.CardFormEvent.OnNextButtonClickedEvent
import app.factories.CardFormEvent.OnShortCardNumberClickedEvent
import app.factories.CardValidationError.IncorrectMonth
import app.factories.CardValidationError.IncorrectYear
import app.factories.CardValidationError.ShortCvv
import app.factories.CardValidationError.ShortDate
import app.factories.CardValidationError.ShortNumber
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import app.state.CardFormState
import carddata.CardDataManager
import ecom.ui.ConfigViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import analytics2.MetricReporter
import metrics.ApiMethod
import metrics.MetricActionType
import metrics.MetricView
import modern.payments.ecomAndroid.domain.model.OrderInfo
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import payment.PaymentSession
import payment.handle.PaymentHandle.CardHandle.NewCard
import payment.result.Result
import store.ActionDispatcher

/**
 * Form input arrives through handleEvent and button analytics through handleAnalyticalEvent, both
 * overrides of ConfigViewModel; the UI reads state only through the read-only properties near the
 * end.
 */
class EcomAddNewCardViewModel(
    private val reducer: ActionDispatcher,
    appDataRepository: PaymentSession,
    private val cardDataManager: CardDataManager,
    configRepository: SdkConfigRepository,
    private val ecomMetricUtil: MetricReporter,
    private val merchantAnalyticRepository: PaymentFlowApi,
) : ConfigViewModel<CardFormEvent>(configRepository, reducer) {

    /**
     * The single holder of the entered values; every edit replaces it with a copy, so each flow
     * mapped from it sees a new value.
     */
    private val formStateFlow = MutableStateFlow(CardFormState())
    /**
     * Moved forward by Next, by a complete card number or by a valid date, and moved back to the
     * card number by the short-number event.
     */
    private val currentStepFlow = MutableStateFlow(CardField.CARD_NUMBER)
    /**
     * True from a Next click until the next edit or a passed check; all three error flows report
     * errors only while it is true, so typing alone never shows an error.
     */
    private val loadingFlow = MutableStateFlow(false)

    data class OrderPresentationState(
        val orderAmount: OrderInfo.OrderAmount? = null,
        val merchantInfo: OrderInfo.MerchantInfo? = null,
    )

    private val cardHolderNameFlow: Flow<String> = formStateFlow.map { it.cardHolder.name }

    /**
     * True once at least 16 characters are entered, the same threshold that auto-advances the step
     * in OnCardNumberModifiedEvent.
     */
    private val cardNumberCompleteFlow: Flow<Boolean> = formStateFlow.map { form ->
        form.cardNumber.length >= 16
    }

    /**
     * Non-success session results are dropped, so a later failed result leaves the order state at
     * its last successful value.
     */
    private val sessionResponseFlow = appDataRepository.observeSessionIdResult()
        .filterIsInstance<Result.Success<SessionIdResponseBody>>()

    /**
     * Starts collecting the session on its first subscriber; until a success arrives both fields
     * are null, and they stay null when the response has no orderInfo.
     */
    private val orderStateFlow: StateFlow<OrderPresentationState> = sessionResponseFlow
        .map {
            OrderPresentationState(
                orderAmount = it.data.orderInfo?.orderAmount,
                merchantInfo = it.data.orderInfo?.merchantInfo,
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            OrderPresentationState(),
        )

    private val cardNumberFlow: Flow<String> = formStateFlow.map { it.cardNumber }

    private val monthFlow: Flow<String> = formStateFlow.map { it.month }

    private val yearFlow: Flow<String> = formStateFlow.map { it.year }

    private val cvvFlow: Flow<String> = formStateFlow.map { it.cvv }

    /**
     * Returns null on the CVV step, which the Next handler takes as the signal to pay instead of
     * advancing.
     */
    private fun nextStep(): CardField? = when (currentStepFlow.value) {
        CARD_NUMBER -> EXPIRED_DATE
        EXPIRED_DATE -> CVV
        CVV -> null
    }

    /**
     * Started eagerly, so it holds a value even with no UI collector; for example, with 12
     * characters entered it is null while typing and becomes ShortNumber after Next, and on other
     * steps it is always null.
     */
    private val cardNumberErrorFlow: StateFlow<CardValidationError?> =
        combine(currentStepFlow, cardNumberFlow, loadingFlow) { step, cardNumber, loading ->
            if (step == CARD_NUMBER) {
                when {
                    cardNumber.length < 16 -> if (loading) ShortNumber else null
                    else -> null
                }
            } else {
                null
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Needs at least two characters and then a number from 1 to 12: "7" gives ShortDate, "13"
     * gives IncorrectMonth, "07" passes.
     */
    private fun checkMonth(month: String): CardValidationError? {
        if (month.length < 2) {
            return ShortDate
        }
        if (month.toInt() !in 1..12) {
            return IncorrectMonth
        }
        return null
    }

    /**
     * Called with the year: fewer than two characters gives ShortDate and a leading zero gives
     * IncorrectYear, so "05" fails and "27" passes.
     */
    private fun checkMonthLeadingZero(year: String): CardValidationError? {
        if (year.length < 2) {
            return ShortDate
        }
        if (year.startsWith("0")) {
            return IncorrectYear
        }
        return null
    }

    // The month is validated first; the year only when the month is fine.
    private val expiryErrorFlow: StateFlow<CardValidationError?> = combine(
        currentStepFlow, monthFlow, yearFlow, loadingFlow,
    ) { step, month, year, loading ->
        if (step == EXPIRED_DATE && loading) {
            checkMonth(month) ?: checkMonthLeadingZero(year)
        } else {
            null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only a CVV shorter than three characters is an error here; formValidFlow is what requires
     * exactly three.
     */
    private val cvvErrorFlow: StateFlow<CardValidationError?> =
        combine(currentStepFlow, cvvFlow, loadingFlow) { step, cvv, loading ->
            if (step == CVV) {
                val isShortCvv = cvv.length < 3
                if (isShortCvv && loading) ShortCvv else null
            } else {
                null
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Interleaves values from the three flows as each changes rather than combining them, so a
     * null from one field can arrive after an error from another; hasErrorFlow is the combined
     * view.
     */
    private val errorsFlow: Flow<CardValidationError?> = merge(
        cardNumberErrorFlow,
        expiryErrorFlow,
        cvvErrorFlow,
    )

    /**
     * True when any field reports an error; since each error flow is null off its own step, only
     * the current step can make it true.
     */
    private val hasErrorFlow: Flow<Boolean> = combine(
        cardNumberErrorFlow,
        expiryErrorFlow,
        cvvErrorFlow,
    ) { cardNumberError, expiryError, cvvError ->
        cardNumberError != null || expiryError != null || cvvError != null
    }

    /**
     * Reports the cancel touch before handing over to launchEffect from the base class.
     */
    private fun onCancel() {
        ecomMetricUtil.report(
            MetricReporter.MetricEvent(
                action = ApiMethod.CANCEL,
                view = MetricView.PAYMENT_VIEW,
                actionType = MetricActionType.TOUCH,
            ),
        )
        launchEffect()
    }

    /**
     * Reached only from the Next handler, once the CVV step has passed its check.
     */
    private fun onPay() {
        ecomMetricUtil.report(
            MetricReporter.MetricEvent(
                action = ApiMethod.PAY,
                view = MetricView.PAYMENT_VIEW,
                actionType = MetricActionType.TOUCH,
            ),
        )
        reducer.dispatch(NewCard(viewModelScope))
    }

    /**
     * Cancel, short-number and Next are matched by equality and return early; edit events fall
     * through to the when, and any other event is ignored.
     */
    override fun handleEvent(event: CardFormEvent) {
        if (event == OnCancelButtonClickedEvent) {
            onCancel()
            return
        }

        if (event == OnShortCardNumberClickedEvent) {
            // Clearing the flag before going back keeps the card number field from showing
            // ShortNumber straight away.
            loadingFlow.value = false
            currentStepFlow.value = CARD_NUMBER
            return
        }

        if (event == OnNextButtonClickedEvent) {
            // Set before the check so the current step's error flow can report; it stays true when
            // an error is found, keeping the error shown until the next edit.
            loadingFlow.value = true

            // Moves to the next field, or pays and saves the card after the last one.
            viewModelScope.launch {
                // Reads the combined error state once rather than collecting it.
                if (hasErrorFlow.first()) return@launch

                loadingFlow.value = false

                val nextStep = nextStep()
                if (nextStep == null) {
                    onPay()
                    // Saves the form as it stands right after the payment is dispatched.
                    cardDataManager.save(formStateFlow.value)
                } else {
                    currentStepFlow.value = nextStep
                }
            }

            return
        }

        when (event) {
            is OnCardNumberModifiedEvent -> {
                // Every edit clears the loading flag, hiding errors until Next is pressed again.
                loadingFlow.value = false
                formStateFlow.value = formStateFlow.value.copy(cardNumber = event.text)
                // Reaching 16 or more characters jumps to the date step without a Next click.
                if (formStateFlow.value.cardNumber.length >= 16) {
                    currentStepFlow.value = EXPIRED_DATE
                }
            }

            is OnDateModifiedEvent -> {
                loadingFlow.value = false
                formStateFlow.value = formStateFlow.value.copy(
                    month = event.month,
                    year = event.year,
                )
                // The step advances only when both month and year have at least two characters
                // and pass the month and year checks.
                if (formStateFlow.value.year.length >= 2 &&
                    formStateFlow.value.month.length >= 2 &&
                    (checkMonth(formStateFlow.value.month)
                        ?: checkMonthLeadingZero(formStateFlow.value.year)) == null
                ) {
                    // For example, month "07" with year "27" moves to CVV, while month "13" or
                    // year "05" leaves the step unchanged.
                    currentStepFlow.value = CVV
                }
            }

            is OnCvvModifiedEvent -> {
                loadingFlow.value = false
                // CVV edits never change the step; only Next on this step leads to payment.
                formStateFlow.value = formStateFlow.value.copy(cvv = event.text)
            }
        }
    }

    /**
     * Requires every field to be non-empty and a CVV of exactly three characters, so a two- or
     * four-character CVV gives false; card number length and date values are not checked here.
     */
    private val formValidFlow: Flow<Boolean> = formStateFlow.map { form ->
        form.cardNumber.isNotEmpty() &&
            form.month.isNotEmpty() &&
            form.year.isNotEmpty() &&
            form.cvv.isNotEmpty() &&
            form?.cvv?.length == 3
    }

    /**
     * No event handled here changes cardHolder, so this repeats the name held in the initial form
     * state.
     */
    val cardHolderName: Flow<String>
        get() = cardHolderNameFlow

    val formValid: Flow<Boolean>
        get() = formValidFlow

    val errors: Flow<CardValidationError?>
        get() = errorsFlow

    val orderState: StateFlow<OrderPresentationState>
        get() = orderStateFlow

    val cardNumberComplete: Flow<Boolean>
        get() = cardNumberCompleteFlow

    /**
     * The cast throws for any StatusScreenMarker that is not a ButtonEvent; each of the six listed
     * button events maps to one PaymentFlowApi call, launched in viewModelScope.
     */
    override fun handleAnalyticalEvent(event: StatusScreenMarker) {
        viewModelScope.launch {
            when (event as ButtonEvent) {
                ButtonEvent.OnPaymentViewShow -> merchantAnalyticRepository.onResume()
                ButtonEvent.OnPayClick -> merchantAnalyticRepository.showProgress()
                ButtonEvent.OnCancelClick -> merchantAnalyticRepository.onCompleted()
                ButtonEvent.OnCardNumberClick -> merchantAnalyticRepository.onTimeout()
                ButtonEvent.OnExpiredDateFieldClick -> merchantAnalyticRepository.onStart()
                ButtonEvent.OnCvcClick -> merchantAnalyticRepository.onNetworkError()
            }
        }
    }

    /**
     * The UI can follow the step through this read-only view, while only handleEvent can change
     * it.
     */
    val step: StateFlow<CardField> = currentStepFlow.asStateFlow()
}
