/*
 * Loads cards and finance data together and keeps the selected credit card and current account. It
 * turns taps in the accounts sheet into analytics events plus navigation calls on the view.
 * loadData zips the two repository calls, so the view gets either one combined result or the error
 * state. The cached fields set in onDataLoaded drive the click handlers. Before a load succeeds
 * both fields are null, so taps take the result or deep-link paths.
 */
package ru.drarerex.bank.ui.main_screens.accounts

import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import moxy.InjectViewState
import io.reactivex.rxkotlin.Singles
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.getCreditAccount
import ru.drarerex.core.model.network.getCreditCard
import ru.drarerex.core.model.network.getSaving
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.card.dto.CardTransferResult
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import ru.dorlevan.mbdg.android.finance.CurrentAccountData
import ru.dorlevan.mbdg.android.finance.dto.FinanceInfo

@InjectViewState
class AccountsPresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager
) : BankMvpPresenter<IAccountsDialogFragment>() {
    /**
     * Null until a load succeeds or when no credit card is selected from the list; this decides
     * whether a card tap opens the card screen.
     */
    private var creditCardData: CreditCardData? = null
    private var currentAccountData: CurrentAccountData? = null
    private val deepLink = "http://www.rosbank.ru/app"

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    /**
     * The credit account lookup uses the selected card's accountId, so creditCardData must be
     * assigned before that lookup in this method.
     */
    private fun onDataLoaded(data: Pair<CardTransferResult, NetworkResponse<FinanceInfo>>) {
        viewState.showMetadataLoadingState(LoadingState.NONE)
        creditCardData = data.first.cardList?.cards?.let {
            it.getCreditCard()
        }
        val creditAccountData = data.second.body.data?.creditAccounts?.let {
            it.getCreditAccount(
                creditCardData?.accountId.orEmpty()
            )
        }
        currentAccountData = data.second.body.data?.currentAccounts?.let {
            it.getSaving()
        }
        viewState.showData(
            creditAccountData,
            creditCardData,
            currentAccountData
        )
    }

    private fun onLoadingError(throwable: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }

    fun loadData() {
        viewState.showMetadataLoadingState(LoadingState.LOADING)
        // zip waits for both requests; if either one fails, the whole load goes to onLoadingError.
        // Results reach the view on the main thread, and the subscription is kept in disposables.
        Singles.zip(
            bankRepository.getCards(),
            bankRepository.getFinance()
        ).observeOnMainThread()
            .subscribe(
                { data -> onDataLoaded(data) },
                { throwable -> onLoadingError(throwable) }
            ).putIn(disposables)
    }

    fun processCreditAccountClick() {
        analyticsManager.logEvent("click", "block", "rb_credit_account", null,
            "rb_wallet")
        viewState.openCreditAccount()
    }

    fun processCreditCardClick() {
        analyticsManager.logEvent("click", "block", "rb_credit_card", null, "rb_wallet")
        if (creditCardData != null) {
            viewState.openCreditCard()
        } else {
            // With no card, the tap closes the sheet by posting a successful result instead of
            // navigating.
            viewState.showResult(true)
        }
    }

    fun processCurrentAccountClick() {
        // The analytics event depends on the branch: rb_app for the deep link when no current
        // account exists, rb_savings_account otherwise.
        if (currentAccountData == null) {
            analyticsManager.logEvent(
                "click",
                "block",
                "rb_app",
                null,
                "rb_wallet"
            )
            viewState.openDeepLink(deepLink)
        } else {
            analyticsManager.logEvent(
                "click",
                "block",
                "rb_savings_account",
                null,
                "rb_wallet"
            )
            viewState.openCurrentAccount()
        }
    }

    fun processDismiss() {
        // Dismissal always reports false; showResult then finishes the fragment's own dismissal.
        viewState.showResult(false)
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "rb_wallet",
            null,
            "main"
        )
    }
}
