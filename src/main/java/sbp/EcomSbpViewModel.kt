package sbp

import androidx.lifecycle.viewModelScope
import app.payment.api.SdkConfigRepository
import ecom.ui.ConfigViewModel
import event.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import modern.payments.ecomAndroid.domain.model.response.EcomSbpConfig
import payment.PaymentSession
import payment.handle.PaymentHandle
import payment.result.PaymentError
import payment.result.Result
import payment.state.PaymentState
import store.ActionDispatcher

/**
 * The SBP bank choice: the banks of the SBP config that match the search text, and the link that
 * opens the chosen bank with the session's SBP payload.
 */
internal class EcomSbpViewModel(
    private val reducer: ActionDispatcher,
    configRepository: SdkConfigRepository,
    private val appDataRepository: PaymentSession,
) : ConfigViewModel<SbpEvent>(configRepository, reducer) {

    private val searchInput = MutableStateFlow("")

    val screenState: StateFlow<SbpScreenState> =
        combine(configRepository.sbpConfigFlow, searchInput) { config, input ->
            SbpScreenState(visibleBanks = filterBanks(config?.dictionary.orEmpty(), input), searchInput = input)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, SbpScreenState())

    /** The last link stays for a collector that comes back; its Event opens it once. */
    private val mutableNavigation = MutableSharedFlow<Event<SbpLink>>(replay = 1, extraBufferCapacity = 1)
    val navigation: SharedFlow<Event<SbpLink>> = mutableNavigation.asSharedFlow()

    override fun handleEvent(event: SbpEvent) {
        when (event) {
            is SbpEvent.SearchInputChangeEvent -> searchInput.value = event.text
            is SbpEvent.SearchInputFocusChanged -> Unit
            is SbpEvent.BankItemClickEvent -> sbpLink(event.bank)?.let { mutableNavigation.tryEmit(Event(it)) }
            is SbpEvent.BanksLoadFailed -> fail(event.cause)
            is SbpEvent.SearchFailed -> fail(event.cause)
            is SbpEvent.PaymentFailed -> fail(event.cause)
        }
    }

    /**
     * The bank's web client when it is active, else the SBP payload under the bank's URL scheme
     * (a package link when the bank names its app). No link without a payload.
     */
    private fun sbpLink(bank: EcomSbpConfig.SbpBankInfo): SbpLink? {
        val session = appDataRepository.observeSessionIdResult().value as? Result.Success ?: return null
        val payload = session.data.sbpPayload?.takeIf { it.isNotEmpty() } ?: return null
        val webClientUrl = bank.webClientUrl
        if (bank.isWebClientActive == true && !webClientUrl.isNullOrEmpty()) return SbpLink.WebLink(webClientUrl)
        val bankUrl = bank.schema + "://" + payload.substringAfter("://")
        val packageName = bank.packageName
        return if (packageName.isNullOrEmpty()) SbpLink.UrlLink(bankUrl) else SbpLink.PackageLink(bankUrl, packageName)
    }

    /** A bank app that can't be opened ends the payment with the error screen. */
    private fun fail(cause: Exception) {
        reducer.dispatch(
            PaymentHandle.HandleException(
                PaymentState.ErrorState.FailureState.WhilePayment(
                    error = PaymentError.ErrorWithDetails.Unknown(errorCode = null, description = cause.message)
                )
            )
        )
    }

    companion object {
        /** Banks whose name or a search word holds the text (any case), main banks first. */
        fun filterBanks(banks: List<EcomSbpConfig.SbpBankInfo>, input: String): List<EcomSbpConfig.SbpBankInfo> {
            val query = input.trim()
            return banks.filter { bank ->
                query.isEmpty() || bank.bankName.contains(query, ignoreCase = true) ||
                    bank.wordList.any { it.contains(query, ignoreCase = true) }
            }.sorted()
        }
    }
}
