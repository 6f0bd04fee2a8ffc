/*
 * Presenter for a current-account screen that loads account data and a paged operation history,
 * then starts transfers from that account. On first attach it fetches contacts and, with one zip,
 * cards, finance info and account actions; onDataLoaded picks the current and credit accounts from
 * these, builds the menu and settings button, and then starts history loading. Each history page
 * is turned into date headers and operations by createHistoryItems and added to historyOperation,
 * with nextPage driving further paging. lastDate is shared across pages and is reset only on
 * reload. Transfers build AccountDetails from the stored account data, so they do nothing until a
 * data load has succeeded.
 */
package ru.drarerex.bank.ui.main_screens.current_account

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.finance.dto.AccountActions
import ru.dorlevan.mbdg.android.finance.dto.Action
import ru.dorlevan.mbdg.android.chronology.dto.DirectionDto
import ru.drarerex.bank.model.AccountDetails
import ru.drarerex.bank.model.AccountType
import ru.drarerex.bank.model.HistoryItem
import ru.drarerex.bank.model.MenuType
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.main_screens.current_account.transfer_dialog.CurrentAccountTransferDialogFragment
import ru.drarerex.bank.ui.transfer.result_dialog.TransferResultDialogFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState.ERROR
import ru.drarerex.core.model.entity.LoadingState.LOADING
import ru.drarerex.core.model.entity.LoadingState.NONE
import ru.drarerex.core.model.network.getCreditAccount
import ru.drarerex.core.model.network.getCreditCard
import ru.drarerex.core.model.network.getSaving
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.DatePattern.PATTERN_21
import ru.drarerex.core.utils.DatePattern.PATTERN_3
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDateUtc
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.card.dto.CardTransferResult
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import ru.dorlevan.mbdg.android.finance.CurrentAccountData
import ru.dorlevan.mbdg.android.finance.dto.FinanceInfo
import ru.dorlevan.mbdg.android.chronology.dto.OperationHistoryItem

/**
 * All screen state lives in the fields below, and every view update goes through viewState.
 */
class CurrentAccountPresenter(
    private val bankRepository: IBankRepository,
    private val systemRepository: ISystemRepository,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ICurrentAccountActivity>() {

    /**
     * Rebuilt on each data load; it holds TRANSFER only when the account's actions include
     * ACCOUNT_TRANSFER_SRC.
     */
    private val menu: MutableList<MenuType> = mutableListOf()
    /**
     * The flat list shown in the view, with date headers between operations; processOperationClick
     * indexes into it by position, so its order must match what is displayed.
     */
    private val historyOperation: MutableList<HistoryItem> = mutableListOf()
    /**
     * Actions of the product whose productId equals currentAccountId; null when no product
     * matches.
     */
    private var actions: List<Action>? = null
    private var currentAccountCode: String? = null
    private var currentAccountId: String? = null
    /**
     * Target account for a between-accounts transfer; while it is null that transfer silently does
     * nothing.
     */
    private var creditAccountData: CreditAccountData? = null
    private var currentAccountData: CurrentAccountData? = null
    /**
     * Page number returned with the last loaded page; null means no further page, and loadHistory
     * then refuses non-reload requests once history exists.
     */
    private var nextPage: Int? = null
    /**
     * Day of the last emitted operation in PATTERN_3 form, kept across pages so a day that
     * continues on the next page gets no second header.
     */
    private var lastDate: String? = null
    /**
     * Stays empty until loadContacts succeeds, and a failed request leaves it empty.
     */
    private var bankPhone: String = ""
    /**
     * The running history request, used to drop duplicate page requests and to cancel one on
     * reload.
     */
    private var historyDisposable: Disposable? = null

    // Inserts a date header before the first operation of each new day
    fun createHistoryItems(
        operationHistoryItems: List<OperationHistoryItem>,
    ): Pair<List<HistoryItem>, Int?> {
        val historyItemList: MutableList<HistoryItem> = mutableListOf()
        operationHistoryItems.forEach { bankOperation ->
            bankOperation.page?.list?.items?.sortedByDescending {
                it.sortOrder
            }?.forEach { item ->
                val historyItem: HistoryItem.OperationItem

                // With lastDate null, items dated 10 Mar, 10 Mar and 9 Mar produce DateItem, Op,
                // Op, DateItem, Op.
                if (lastDate == null) {
                    lastDate = parseDateUtc(item.date, PATTERN_21)?.format(PATTERN_3)
                    historyItemList.add(HistoryItem.DateItem(item.date))
                    // The first argument is the item's index in this call's list, counted after
                    // any header just added, not its index in historyOperation.
                    historyItem = HistoryItem.OperationItem(
                        historyItemList.size,
                        item.uid,
                        item.name,
                        item.category,
                        item.sum,
                        item.logo,
                        item.hold,
                        DirectionDto.fromName(item.direction.orEmpty()),
                        item.bonus,
                        null,
                        item.currency,
                        item.sortOrder,
                    )
                } else {
                    // Dates are compared after reformatting to PATTERN_3, so operations at
                    // different times of one day share a header.
                    val formatDate = parseDateUtc(item.date, PATTERN_21)?.format(PATTERN_3)
                    if (formatDate == lastDate) {
                        historyItem = HistoryItem.OperationItem(
                        historyItemList.size,
                        item.uid,
                        item.name,
                        item.category,
                        item.sum,
                        item.logo,
                        item.hold,
                        DirectionDto.fromName(item.direction.orEmpty()),
                        item.bonus,
                        null,
                        item.currency,
                        item.sortOrder,
                    )
                    } else {
                        lastDate = parseDateUtc(item.date, PATTERN_21)?.format(PATTERN_3)
                        historyItemList.add(HistoryItem.DateItem(item.date))
                        historyItem = HistoryItem.OperationItem(
                        historyItemList.size,
                        item.uid,
                        item.name,
                        item.category,
                        item.sum,
                        item.logo,
                        item.hold,
                        DirectionDto.fromName(item.direction.orEmpty()),
                        item.bonus,
                        null,
                        item.currency,
                        item.sortOrder,
                    )
                    }
                }
                historyItemList.add(historyItem)
            }
        }

        // Only the last element's nextPage counts; an empty input gives null, which ends paging.
        val nextPage = operationHistoryItems.lastOrNull()?.page?.list?.nextPage

        return Pair(historyItemList, nextPage)
    }

    /**
     * A reload replaces the shown list and otherwise the page is appended; the view is told more
     * pages exist when nextPage is non-null.
     */
    private fun onHistoryLoaded(historyData: Pair<List<HistoryItem>, Int?>, isReload: Boolean) {
        viewState.updatePagingState(NONE)
        viewState.showMetadataLoadingState(NONE)

        if (isReload) {
            historyOperation.clear()
        }

        historyOperation.addAll(historyData.first)
        nextPage = historyData.second
        viewState.showHistory(historyOperation, nextPage != null)
    }

    private fun onDataLoaded(
        loadedData: Triple<CardTransferResult, NetworkResponse<FinanceInfo>, AccountActions>,
        isReload: Boolean,
    ) {
        viewState.showMetadataLoadingState(NONE)

        // The credit account is matched by the accountId of the credit card from the card list, or
        // by an empty id when there is no such card.
        val card: CreditCardData? = loadedData.first.cardList?.cards?.getCreditCard()
        creditAccountData =
            loadedData.second.body.data?.creditAccounts?.getCreditAccount(card?.accountId.orEmpty())
        currentAccountData = loadedData.second.body.data?.currentAccounts?.getSaving()
        currentAccountId = currentAccountData?.id
        currentAccountCode = currentAccountData?.code

        // Cleared before rebuilding so a reload does not add TRANSFER twice.
        menu.clear()

        val accountActions =
            loadedData.third.products?.find { it.productId == currentAccountId }
        actions = accountActions?.actions

        if (actions?.any { it.code == "ACCOUNT_TRANSFER_SRC" } == true) {
            menu.add(MenuType.TRANSFER)
        }

        viewState.showData(menu, currentAccountData, bankPhone)

        val isVisibleSettingsButton = actions?.any { it.code == "REQUEST_REQUISITES" } == true
        viewState.showSettings(isVisibleSettingsButton)

        // A first load fetches history only when none is shown yet, while a reload always
        // refetches; this call works now because currentAccountCode has just been set.
        if (!isReload && historyOperation.isEmpty()) {
            loadHistory()
        }

        if (isReload) loadHistory(isReload)
    }

    private fun loadContacts() {
        // Errors are ignored and bankPhone keeps its previous value.
        systemRepository.getSystemContacts().observeOnMainThread()
            .subscribe({
                bankPhone = it.bank?.phone.orEmpty()
            }, {})
            .putIn(disposables)
    }

    /**
     * The full-screen loading state is cleared so that a failed first page shows the paging error
     * state instead.
     */
    fun onHistoryError(throwable: Throwable) {
        viewState.showMetadataLoadingState(NONE)
        viewState.updatePagingState(ERROR)
    }

    /**
     * Because the three requests are zipped, any single failure fails the whole load.
     */
    fun onLoadingError(throwable: Throwable) {
        viewState.showMetadataLoadingState(ERROR)
    }

    fun loadData(isReload: Boolean = false) {
        // A reload keeps the current content visible instead of showing the full-screen loading
        // state.
        if (!isReload) {
            viewState.showMetadataLoadingState(LOADING)
        }
        Single.zip(
            bankRepository.getCards(),
            bankRepository.getFinance(),
            bankRepository.actions(),
            { cards, finance, actions ->
                Triple(cards, finance, actions)
            })
            .observeOnMainThread()
            .subscribe({ onDataLoaded(it, isReload) }, ::onLoadingError)
            .putIn(disposables)
    }

    fun loadHistory(isReload: Boolean = false) {
        // Nothing is requested until onDataLoaded has stored the account code.
        val accountCode = currentAccountCode ?: return

        // Every page is already loaded.
        if (historyOperation.isNotEmpty() && nextPage == null && !isReload) {
            return
        }

        // A page request already in flight is not repeated; a reload replaces it.
        if (!isReload && historyDisposable?.isDisposed == false) {
            return
        }
        // Reached only on a reload or when no request is running, so only a reload cancels live
        // work here.
        historyDisposable?.dispose()

        viewState.updatePagingState(LOADING)
        if (!isReload && historyOperation.isEmpty()) {
            viewState.showMetadataLoadingState(LOADING)
        }

        if (isReload) {
            // Cleared so the first operation of the fresh first page always gets a header.
            lastDate = null
        }

        // A reload passes null instead of nextPage; createHistoryItems runs in map before
        // observeOnMainThread, and it updates lastDate there.
        historyDisposable = bankRepository.loadHistory(accountCode, if (isReload) null else nextPage)
            .map(::createHistoryItems)
            .observeOnMainThread()
            .subscribe({ onHistoryLoaded(it, isReload) }, ::onHistoryError)
            .putIn(disposables)
    }

    fun log() {
        // Logs the screen-open event under the rb_savings_account screen name.
        analyticsManager.logEvent(
            "open", "screen", "rb_savings_account"
        )
    }

    override fun onFirstViewAttach() {
        // Contacts and data load once per presenter, and history loading follows from
        // onDataLoaded.
        super.onFirstViewAttach()

        loadContacts()
        loadData()
    }

    // region Click Listeners

    fun processChatClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "rb_chat",
            screen = "rb_savings_account"
        )
        viewState.openChat()
    }

    fun processContactBlockClick() {
        viewState.openPhone(bankPhone)
    }

    fun processMenuTransferClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "rb_transfer",
            screen = "rb_savings_account"
        )
        viewState.showDialog(CurrentAccountTransferDialogFragment.newInstance())
    }

    fun processOperationClick(position: Int) {
        // Positions that point at date headers or lie out of range are ignored.
        val item = historyOperation.getOrNull(position) as? HistoryItem.OperationItem ?: return

        viewState.openOperationDetails(item.uid)
    }

    fun processSettingsClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "rb_settings",
            screen = "rb_savings_account"
        )
        // currentAccountId is null if no data load has succeeded.
        viewState.openSettings(currentAccountId)
    }

    // endregion

    // region Transfer

    fun processTransferDialogResult(requestKey: String?, bundle: Bundle) {
        // Only results sent under "transfer_result" are handled, and a missing or unknown type
        // does nothing.
        if (requestKey != "transfer_result") {
            return
        }
        // API 33 and above use the typed getParcelable, while older versions use the deprecated
        // untyped form.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("transfer_result", TransferOperationType::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<TransferOperationType>("transfer_result")
        }
        when (type) {
            TransferOperationType.WITH_PHONE -> {
                processTransferWithPhone()
            }

            TransferOperationType.BETWEEN_ACCOUNTS -> {
                processTransferBetweenAccounts()
            }

            else -> {}
        }
    }

    fun processTransferWithPhone() {
        // Returns silently when account data has not loaded.
        val currentAccountData = currentAccountData ?: return

        val from = AccountDetails(
            branch = currentAccountData.number,
            accCode = currentAccountData.code,
            accName = currentAccountData.name.orEmpty(),
            type = AccountType.CURRENT,
            balance = currentAccountData.balance,
            currency = currentAccountData.currency.orEmpty(),
        )

        viewState.openTransferWithPhone(from)
    }

    fun processTransferBetweenAccounts() {
        // Both accounts are required, and the transfer runs from the current account to the credit
        // account.
        val creditAccountData = creditAccountData ?: return
        val currentAccountData = currentAccountData ?: return

        val from = AccountDetails(
            branch = currentAccountData.number,
            accCode = currentAccountData.code,
            accName = currentAccountData.name.orEmpty(),
            type = AccountType.CURRENT,
            balance = currentAccountData.balance,
            currency = currentAccountData.currency.orEmpty(),
        )

        val to = AccountDetails(
            branch = creditAccountData.number,
            accCode = creditAccountData.code,
            accName = creditAccountData.name.orEmpty(),
            type = AccountType.CREDIT,
            balance = creditAccountData.balance,
            currency = creditAccountData.currency.orEmpty(),
        )

        viewState.openTransferBetweenAccounts(from, to)
    }

    fun processTransferWithPhoneResult(activityResult: ActivityResult) {
        // A non-OK result, a missing intent or a missing extra shows no dialog.
        if (activityResult.resultCode != Activity.RESULT_OK) return
        val intent = activityResult.data ?: return
        val transferResult = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("transfer_result", TransferResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<TransferResult>("transfer_result")
        }) ?: return
        viewState.showDialog(
            TransferResultDialogFragment.newInstance(transferResult, "rb_savings_account")
        )
    }

    fun processTransferBetweenAccountsResult(activityResult: ActivityResult) {
        // Handled the same way as a phone transfer result, with the same screen label passed to
        // the dialog.
        if (activityResult.resultCode != Activity.RESULT_OK) return
        val intent = activityResult.data ?: return
        val transferResult = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("transfer_result", TransferResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<TransferResult>("transfer_result")
        }) ?: return
        viewState.showDialog(
            TransferResultDialogFragment.newInstance(transferResult, "rb_savings_account")
        )
    }

    // endregion

}
