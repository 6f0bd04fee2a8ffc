/*
 * Drives the credit card screen: on first attach it loads bank contacts, card data and loyalty in
 * parallel, then picks the credit card and its linked credit account, builds the menu from action
 * codes and pages the operation history. Every load is an Rx Single observed on the main thread
 * and kept in the shared disposables, with results pushed to the view through viewState. The card
 * and account fields stored by onDataLoaded are read later by the click and transfer handlers,
 * which return early while that data is still null. History paging keeps its row list, next page
 * and last date header across calls.
 */
package ru.drarerex.bank.ui.main_screens.credit_card

import ru.dorlevan.mbdg.android.finance.dto.AccountActions
import ru.dorlevan.mbdg.android.finance.dto.Action
import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import io.reactivex.disposables.Disposable
import ru.dorlevan.mbdg.android.card.dto.CardTransferResult
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import ru.dorlevan.mbdg.android.finance.dto.FinanceInfo
import ru.dorlevan.mbdg.android.chronology.dto.OperationHistoryEntry
import ru.dorlevan.mbdg.android.chronology.dto.OperationHistoryItem
import ru.dorlevan.mbdg.android.installment.InstallmentProduct
import io.reactivex.rxkotlin.Singles
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyInfo
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyProgramType
import ru.dorlevan.mbdg.android.chronology.dto.DirectionDto
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.drarerex.bank.model.AccountDetails
import ru.drarerex.bank.model.AccountType
import ru.drarerex.bank.model.AvailableSettings
import ru.drarerex.bank.model.CardDetails
import ru.drarerex.bank.model.HistoryItem
import ru.drarerex.bank.model.InstallmentSuccessData
import ru.drarerex.bank.model.MenuType
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.main_screens.credit_card.transfer_dialog.CreditCardTransferDialogFragment
import ru.drarerex.bank.ui.transfer.result_dialog.TransferResultDialogFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.ResultType
import ru.drarerex.core.model.network.BankMetadata
import ru.drarerex.core.model.network.getCreditAccount
import ru.drarerex.core.model.network.getCreditCard
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDateUtc
import ru.drarerex.core.utils.putIn

class CreditCardPresenter(
    private val bankRepository: IBankRepository,
    private val systemRepository: ISystemRepository,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ICreditCardActivity>() {

    /**
     * Quick actions passed to showData; rebuilt on every data load, with DETAIL always last.
     */
    private var menu: MutableList<MenuType> = mutableListOf()

    /**
     * Both set in onDataLoaded; they stay null until a load succeeds or when no matching card or
     * account exists, and the transfer handlers then do nothing.
     */
    private var creditAccountData: CreditAccountData? = null
    private var creditCardData: CreditCardData? = null
    /**
     * Empty until loadContacts succeeds, and it stays empty if that fails; showData receives
     * whatever value is known when card data arrives.
     */
    private var bankPhone: String = ""

    /**
     * Copied from the loaded account and card; creditAccountCode gates loadHistory, and
     * creditAccountId keys installments, settings and details.
     */
    private var creditAccountId: String? = null
    private var creditCardId: String? = null
    private var creditAccountCode: String? = null

    /**
     * Action lists matched by product id; their codes decide which menu items, installments and
     * settings are offered.
     */
    private var creditAccountActions: List<Action>? = null
    private var creditCardActions: List<Action>? = null

    /**
     * History rows gathered across pages; cleared only when a reload result arrives.
     */
    private var historyOperation: MutableList<HistoryItem> = mutableListOf()
    /**
     * Page to request next; null after a page reports no further page, which stops plain paging
     * once rows exist.
     */
    private var nextPage: Int? = null
    /**
     * Formatted day of the last emitted row, so a date header is added only when the day changes,
     * even across page boundaries.
     */
    private var lastDate: String? = null
    /**
     * Current history request, used to skip duplicate page requests and to cancel an older one
     * before a reload.
     */
    private var historyDisposable: Disposable? = null

    /**
     * Only the installment success key is handled, and it opens product details; the bundle is not
     * read.
     */
    fun processDialogResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "installment_success" -> {
                processMenuDetailClick()
            }
        }
    }

    fun processTransferDialogResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "transfer_result" -> {
                // The typed getParcelable overload needs API 33; older versions fall back to the
                // deprecated untyped call.
                val transferType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("transfer_result", TransferOperationType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<TransferOperationType>("transfer_result")
                }

                // Routes the option chosen in the transfer dialog; a missing or other value does
                // nothing.
                when (transferType) {
                    TransferOperationType.WITH_PHONE -> processTransferWithPhone()
                    TransferOperationType.CARD_2_CARD -> processTransferCard2Card()
                    TransferOperationType.CARD_REPLENISH -> processMenuReplenishClick()
                    else -> {}
                }
            }
        }
    }

    /**
     * Shows the result dialog only for RESULT_OK with a TransferResult extra; a cancel or a
     * missing extra is ignored.
     */
    fun processTransferCreditCardReplenishResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val transferResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("transfer_result", TransferResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<TransferResult>("transfer_result")
                }
                transferResult?.let { resultType ->
                    viewState.showDialog(
                        TransferResultDialogFragment.newInstance(
                            resultType, "rb_credit_card"
                        )
                    )
                }
            }
        }
    }

    /**
     * Same handling as the replenish result, for card-to-card transfers.
     */
    fun processTransferCard2CardResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val transferResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("transfer_result", TransferResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<TransferResult>("transfer_result")
                }
                transferResult?.let { resultType ->
                    viewState.showDialog(
                        TransferResultDialogFragment.newInstance(
                            resultType, "rb_credit_card"
                        )
                    )
                }
            }
        }
    }

    /**
     * Same handling as the replenish result, for transfers by phone.
     */
    fun processTransferWithPhoneResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val transferResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("transfer_result", TransferResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<TransferResult>("transfer_result")
                }
                transferResult?.let { resultType ->
                    viewState.showDialog(
                        TransferResultDialogFragment.newInstance(
                            resultType, "rb_credit_card"
                        )
                    )
                }
            }
        }
    }

    /**
     * On RESULT_OK, SUCCESS opens the success modal with its data (null if the extra is absent),
     * ERROR reloads installments, and any other or missing type is ignored.
     */
    fun processInstallmentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val resultType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getSerializableExtra(
                    "result_type",
                    ResultType::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                result.data?.getSerializableExtra("result_type") as? ResultType
            }
            when (resultType) {
                ResultType.SUCCESS -> {
                    val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.getParcelableExtra(
                            "modal_data",
                            InstallmentSuccessData::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        result.data?.getParcelableExtra<InstallmentSuccessData>("modal_data")
                    }
                    viewState.openInstallmentSuccess(data)
                }

                ResultType.ERROR -> {
                    loadInstallments()
                }

                else -> {}
            }
        }
    }

    /**
     * The three loads are independent, so bankPhone may still be empty when card data reaches
     * showData.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadContacts()
        loadCardData()
        loadLoyalty()
    }

    private fun loadContacts() {
        // Errors are swallowed, leaving bankPhone empty.
        systemRepository.getSystemContacts().observeOnMainThread().subscribe({
            bankPhone = it.bank?.phone ?: ""
        }, { error -> }).putIn(disposables)
    }

    /**
     * isReload skips the full-screen loader and makes onDataLoaded refetch history from the first
     * page.
     */
    fun loadCardData(isReload: Boolean = false) {
        if (!isReload) {
            viewState.showMetadataLoadingState(LoadingState.LOADING)
        }
        // zip emits only after all three requests succeed; any single failure sends the whole load
        // to onLoadingError.
        Singles.zip(
            bankRepository.getCards(),
            bankRepository.getFinance(),
            bankRepository.actions()
        ).observeOnMainThread().subscribe(
            { onDataLoaded(it, isReload) },
            { onLoadingError(it) }).putIn(disposables)
    }

    private fun loadLoyalty() {
        // The banner needs both loyalty and metadata; any error is ignored, so no banner is shown.
        Singles.zip(bankRepository.getLoyalty(), bankAuthRepository.metadata).observeOnMainThread()
            .subscribe(::onLoyaltyLoaded, { error ->

            }).putIn(disposables)
    }

    private fun loadInstallments() {
        viewState.showInstallmentsLoadingState(LoadingState.LOADING)
        // Without an account id an empty id is sent.
        bankRepository.getInstallment(creditAccountId ?: "").observeOnMainThread().subscribe(
            ::onInstallmentLoaded,
            ::onInstallmentError
        ).putIn(disposables)
    }

    private fun onDataLoaded(
        data: Triple<CardTransferResult, NetworkResponse<FinanceInfo>, AccountActions>,
        isRepeatedLoad: Boolean,
    ) {
        val (cardTransferResult, financeResult, actionResult) = data
        viewState.showMetadataLoadingState(LoadingState.NONE)

        // The card is found first, then the account whose id equals the card's accountId; with no
        // card an empty id is looked up.
        creditCardData = cardTransferResult.cardList?.cards?.getCreditCard()
        creditAccountData = financeResult.body.data?.creditAccounts
            ?.getCreditAccount(creditCardData?.accountId.orEmpty())
        creditAccountId = creditAccountData?.id
        creditAccountCode = creditAccountData?.code
        creditCardId = creditCardData?.id

        // Cleared before rebuilding, otherwise each reload would append duplicate items.
        menu.clear()
        val actionResponse = actionResult.products
        creditAccountActions =
            actionResponse?.find { it.productId == creditAccountId }?.actions
        creditCardActions =
            actionResponse?.find { it.productId == creditCardId }?.actions

        // Menu order is REPLENISH, TRANSFER, DETAIL; for example, a card offering only
        // CARD_TRANSFER_SRC yields [TRANSFER, DETAIL].
        if (creditCardActions?.any { it.code == "CARD_TRANSFER_TRG" } == true) {
            menu.add(MenuType.REPLENISH)
        }
        if (creditCardActions?.any { it.code == "CARD_TRANSFER_SRC" } == true) {
            menu.add(MenuType.TRANSFER)
        }
        menu.add(MenuType.DETAIL)
        viewState.showData(menu, creditAccountData, creditCardData, bankPhone)

        // Installments are requested only when the account offers activation.
        if (creditAccountActions?.any { it.code == "INSTALLMENT_ACTIVATION" } == true) {
            loadInstallments()
        }

        // A first load fetches history only if no rows are cached; a reload always refetches from
        // page one.
        if (!isRepeatedLoad && historyOperation.isEmpty()) {
            loadHistory()
        }
        if (isRepeatedLoad) {
            loadHistory(isRepeatedLoad)
        }
    }

    fun loadHistory(isReload: Boolean = false) {
        // Nothing can be requested until the account code is known.
        if (creditAccountCode == null) {
            return
        }
        // All pages are loaded, so further scroll requests stop; a reload still passes.
        if (historyOperation.isNotEmpty() && nextPage == null && !isReload) {
            return
        }
        // A page request already in flight is not repeated; a reload replaces it.
        if (!isReload && historyDisposable?.isDisposed == false) {
            return
        }
        // Cancels any earlier request so its late result cannot mix into a reload.
        historyDisposable?.dispose()
        // A reload starts the list over, so the first date header must be shown again
        if (isReload) {
            lastDate = null
        }

        viewState.updatePagingState(LoadingState.LOADING)
        // The full-screen loader is shown only for the very first page.
        if (!isReload && historyOperation.isEmpty()) {
            viewState.showMetadataLoadingState(LoadingState.LOADING)
        }

        // A reload asks for the first page by passing null instead of nextPage; createHistoryItems
        // runs inside map and updates lastDate as it goes.
        historyDisposable = bankRepository.loadHistory(
            creditAccountCode!!, if (isReload) null else nextPage
        ).map {
            createHistoryItems(it)
        }.observeOnMainThread().subscribe({
            onHistoryLoaded(it, isReload)
        }, { error ->
            onHistoryError(error)
        }).putIn(disposables)
    }

    private fun onHistoryLoaded(
        result: Pair<List<HistoryItem>, Int?>, isRepeatedLoad: Boolean
    ) {
        viewState.updatePagingState(LoadingState.NONE)
        viewState.showMetadataLoadingState(LoadingState.NONE)

        // On reload the new first page replaces the old rows; the flag given to showHistory says
        // whether another page exists.
        if (isRepeatedLoad) {
            historyOperation.clear()
        }
        historyOperation.addAll(result.first)
        nextPage = result.second
        viewState.showHistory(historyOperation, nextPage != null)
    }

    private fun onHistoryError(error: Throwable) {
        // Clears the full-screen loader and marks only paging as failed; existing rows stay.
        viewState.showMetadataLoadingState(LoadingState.NONE)
        viewState.updatePagingState(LoadingState.ERROR)
    }

    private fun onInstallmentLoaded(data: NetworkResponse<InstallmentProduct>) {
        viewState.showInstallmentsLoadingState(LoadingState.NONE)
        // The banner is shown only when the response carries one.
        data.body.info?.banner?.let {
            viewState.showInstallmentBanner(it)
        }
    }

    private fun onInstallmentError(error: Throwable) {
        viewState.showInstallmentsLoadingState(LoadingState.NONE)
    }

    private fun onLoyaltyLoaded(data: Pair<NetworkResponse<LoyaltyInfo>, BankMetadata>) {
        // Only items of the GOROD program reach the banner; null when that program is absent.
        val bonusGorod = data.first.body.programs?.find { it.type == LoyaltyProgramType.GOROD }?.items
        viewState.showBonusesBanner(bonusGorod, data.second)
    }

    private fun onLoadingError(error: Throwable) {
        // Any failure of the zipped card, finance or actions load shows the error state.
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }

    //Операция
    fun processOperationClick(position: Int) {
        // The position indexes historyOperation directly, so it must match the shown list
        // including date rows; date rows and out-of-range positions are ignored.
        val historyOperation = historyOperation.getOrNull(position) as? HistoryItem.OperationItem
            ?: return
        viewState.openOperationDetails(historyOperation.uid)
    }

    //Блоки
    fun processCashbackClick() {
        analyticsManager.logEvent(
            "click", "block", "rb_cashback", null, "rb_credit_card"
        )
        viewState.openBonuses(creditCardData?.id)
    }

    fun processInstallmentClick() {
        analyticsManager.logEvent(
            "click", "block", "rb_installment", null, "rb_credit_card"
        )
        // The click is logged even without an account id, in which case nothing opens.
        viewState.openInstallment(creditAccountId ?: return)
    }

    fun processCreditAccountClick() {
        analyticsManager.logEvent(
            "click", "block", "rb_credit_account", null, "rb_credit_card"
        )
        viewState.openCreditAccount()
    }

    fun processContactBlockClick() {
        viewState.openPhone(bankPhone)
    }

    //Меню
    fun processMenuDetailClick() {
        analyticsManager.logEvent("click", "button", "rd_details", null, "rb_credit_card")
        // Any of these may be null if data has not loaded.
        viewState.openProductDetails(creditAccountId, creditCardId, creditAccountData?.productType)
    }

    fun processMenuTransferClick() {
        analyticsManager.logEvent("click", "button", "rb_transfer", null, "rb_credit_card")
        viewState.showDialog(CreditCardTransferDialogFragment.newInstance())
    }

    fun processTransferCard2Card() {
        // Both card and account are required; missing card text fields become empty strings.
        val creditCard = creditCardData ?: return
        val creditAccount = creditAccountData ?: return

        val cardDetails = CardDetails(
            creditCard.number.orEmpty(),
            creditCard.expiryDate.orEmpty(),
            creditCard.name.orEmpty(),
            creditCard.id,
            creditCard.paymentSystem,
            creditAccount.currency.orEmpty(),
            creditAccount.balance,
            accCode = creditAccount.code,
        )
        viewState.openTransferCard2Card(cardDetails)
    }

    fun processTransferWithPhone() {
        val creditAccount = creditAccountData ?: return
        // The phone transfer uses the credit account as the source, typed CREDIT.
        val sourceFinanceAccount = AccountDetails(
            creditAccount.number,
            creditAccount.code,
            creditAccount.currency.orEmpty(),
            AccountType.CREDIT,
            creditAccount.name.orEmpty(),
            creditAccount.balance
        )
        viewState.openTransferWithPhone(sourceFinanceAccount)
    }

    fun processMenuReplenishClick() {
        analyticsManager.logEvent("click", "button", "rb_replenish", null, "rb_credit_card")
        // The click is logged before the data check, so it is recorded even when nothing opens.
        val creditCard = creditCardData ?: return
        val creditAccount = creditAccountData ?: return

        val accountCode = creditAccount.code
        val cardData = CardDetails(
            creditCard.number.orEmpty(),
            creditCard.expiryDate.orEmpty(),
            creditCard.name.orEmpty(),
            creditCard.id,
            creditCard.paymentSystem,
            creditAccount.currency.orEmpty(),
            creditAccount.balance,
            accountCode,
        )
        viewState.openTransferCreditCardReplenish(cardData)
    }

    fun processSettingsClick() {
        analyticsManager.logEvent(
            "click", "button", "rb_settings", null, "rb_credit_card"
        )
        // REQUISITES depends on the account's actions and CHANGE_PIN_CODE on the card's; the view
        // receives the enum names.
        val settings = mutableListOf<AvailableSettings>()
        if (creditAccountActions?.any { it.code == "REQUEST_REQUISITES" } == true) {
            settings.add(AvailableSettings.REQUISITES)
        }
        if (creditCardActions?.any { it.code == "CHANGE_CARD_PIN" } == true) {
            settings.add(AvailableSettings.CHANGE_PIN_CODE)
        }
        viewState.openSettings(creditAccountId, settings.map { it.name })
    }

    //Чат
    fun processChatClick() {
        analyticsManager.logEvent(
            "click", "button", "rb_chat", null, "rb_credit_card"
        )
        viewState.openChat()
    }

    /**
     * Flattens response pages into rows, highest sortOrder first within each page, inserting a
     * DateItem whenever the formatted day differs from lastDate. For example, entries on days A,
     * A, B give DateItem A, op, op, DateItem B, op. The next page number comes from the last
     * response element only.
     */
    private fun createHistoryItems(response: List<OperationHistoryItem>): Pair<List<HistoryItem>, Int?> {
        val items: MutableList<HistoryItem> = mutableListOf()
        var list: List<OperationHistoryEntry>?
        for (data in response) {
            list = data.page?.list?.items?.sortedByDescending { item -> item.sortOrder }
            if (list == null) {
                continue
            }
            for (item in list) {
                // An unparseable date gives a null dateStr, which always passes the check, so each
                // such entry gets its own header.
                val date = parseDateUtc(
                    item.date, DatePattern.PATTERN_21
                )
                val dateStr = date?.format(DatePattern.PATTERN_3)
                if (lastDate == null || dateStr != lastDate) {
                    lastDate = dateStr
                    items.add(HistoryItem.DateItem(date = item.date))
                }
                // The first argument is the row's index within this batch, not within
                // historyOperation.
                items.add(
                    HistoryItem.OperationItem(
                        items.size,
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
                        item.sortOrder
                    )
                )
            }
        }
        // An empty response yields no rows and a null next page, which ends paging.
        return Pair(items, response.lastOrNull()?.page?.list?.nextPage)
    }

    /**
     * Logs the screen open event; nothing in this presenter calls it.
     */
    fun log() {
        analyticsManager.logEvent(
            "open", "screen", "rb_credit_card",
        )
    }
}
