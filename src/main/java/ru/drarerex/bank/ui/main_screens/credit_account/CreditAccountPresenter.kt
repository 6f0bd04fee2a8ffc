/*
 * Drives a credit account screen. On first attach it loads contacts, loyalty and one zipped result
 * of cards, finance info and account actions; that result fills shared fields (credit card, credit
 * and current account, account id and code, actions) and rebuilds the menu. Those fields then feed
 * history paging, the installment banner and most click handlers, which return early or pass nulls
 * if data has not arrived yet. History is fetched page by page, turned into day-headed items with
 * lastDate and nextPage state that carries over between pages, and appended to historyOperation.
 * Results from launched screens and dialogs come back through the process*Result methods, which
 * read extras with the typed API on Android 13+ and the deprecated one below.
 */
package ru.drarerex.bank.ui.main_screens.credit_account

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import io.reactivex.disposables.Disposable
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.finance.dto.AccountActions
import ru.dorlevan.mbdg.android.finance.dto.Action
import ru.dorlevan.mbdg.android.installment.InstallmentProduct
import io.reactivex.rxkotlin.Singles
import ru.dorlevan.mbdg.android.chronology.dto.DirectionDto
import ru.drarerex.bank.model.AccountDetails
import ru.drarerex.bank.model.AccountType
import ru.drarerex.bank.model.CardDetails
import ru.drarerex.bank.model.HistoryItem
import ru.drarerex.bank.model.InstallmentSuccessData
import ru.drarerex.bank.model.MenuType
import ru.drarerex.bank.model.ResultDialogType
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.main_screens.credit_account.transer_dialog.CreditAccountTransferDialogFragment
import ru.drarerex.bank.ui.transfer.result_dialog.TransferResultDialogFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.ResultType
import ru.drarerex.core.model.network.BankMetadata
import ru.drarerex.core.model.network.getCreditAccount
import ru.drarerex.core.model.network.getCreditCard
import ru.drarerex.core.model.network.getSaving
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.DatePattern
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
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyInfo
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyProgramType

class CreditAccountPresenter(
    private val bankRepository: IBankRepository,
    private val systemRepository: ISystemRepository,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ICreditAccountActivity>() {

    /**
     * Credit card chosen from the card list by getCreditCard; while null, the Replenish item is
     * not added and a credit card click shows the blocked dialog.
     */
    private var creditCardData: CreditCardData? = null

    /**
     * When a current account exists, the Transfer menu item opens a choice dialog instead of going
     * straight to the phone transfer.
     */
    private var currentAccountData: CurrentAccountData? = null
    private var creditAccountData: CreditAccountData? = null
    /**
     * Id matches the product in the actions list and is sent to the installment request; code is
     * required by loadHistory, which returns without a request while it is null.
     */
    private var creditAccountId: String? = null
    private var creditAccountCode: String? = null

    /**
     * Paging cursor taken from the last loaded history page; null after at least one page means
     * there are no more pages.
     */
    private var nextPage: Int? = null
    /**
     * Formatted day of the last operation placed, kept across pages so that a page continuing the
     * same day does not repeat its date header.
     */
    private var lastDate: String? = null
    /**
     * History request in flight, kept so that a second page request is skipped and a reload can
     * cancel it.
     */
    private var historyDisposable: Disposable? = null

    /**
     * Stays empty until loadContacts succeeds.
     */
    private var bankPhone: String = ""

    /**
     * Rebuilt from scratch on every data load.
     */
    private val menu: MutableList<MenuType> = mutableListOf()
    private var actions: List<Action>? = null
    /**
     * Accumulated history rows, headers included, in the order the view shows them;
     * processOperationClick indexes into it by position.
     */
    private val historyOperation = mutableListOf<HistoryItem>()

    private fun onDataLoaded(
        result: Triple<CardTransferResult, NetworkResponse<FinanceInfo>, AccountActions>,
        isReload: Boolean,
    ) {
        // Whichever request finished, the result stage ends the full-screen loading state before
        // the fields are replaced.
        viewState.showMetadataLoadingState(LoadingState.NONE)

        creditCardData = result.first.cardList?.cards?.getCreditCard()
        creditAccountData = result.second.body?.let { financeInfo ->
            financeInfo.data?.creditAccounts?.getCreditAccount(creditCardData?.creditAccountId.orEmpty())
        }
        currentAccountData = result.second.body?.data?.currentAccounts?.getSaving()

        creditAccountId = creditAccountData?.id
        creditAccountCode = creditAccountData?.code

        // loadData can run again on reload, so the menu is cleared first to keep items from being
        // added twice.
        menu.clear()

        // All capability checks below read the actions of the product whose id equals the credit
        // account id. If no product matches, every check is false and the menu is just [DETAIL].
        // With ACCOUNT_TRANSFER_TRG and ACCOUNT_TRANSFER_SRC present and a credit card found, it
        // becomes [REPLENISH, TRANSFER, DETAIL].
        actions = result.third.products?.find {
            it.productId == creditAccountId
        }?.actions

        val isCreditCardExists = actions?.find {
            it.code == "ACCOUNT_TRANSFER_TRG"
        } != null

        if (isCreditCardExists && creditCardData != null) {
            menu.add(MenuType.REPLENISH)
        }

        val isTransferExists = actions?.find {
            it.code == "ACCOUNT_TRANSFER_SRC"
        } != null

        if (isTransferExists) {
            menu.add(MenuType.TRANSFER)
        }

        menu.add(MenuType.DETAIL)

        viewState.showData(menu, creditAccountData, creditCardData, bankPhone)

        val isSettingsExists = actions?.find {
            it.code == "REQUEST_REQUISITES"
        } != null

        viewState.showSettings(isSettingsExists)

        val isInstallmentExists = actions?.find {
            it.code == "INSTALLMENT_ACTIVATION"
        } != null

        if (isInstallmentExists) {
            loadInstallments()
        }

        // On a first load, history is fetched only if nothing is loaded yet. A reload always
        // restarts history from the first page.
        if (!isReload && historyOperation.isEmpty()) {
            loadHistory()
        }

        if (isReload) {
            loadHistory(isReload)
        }
    }

    private fun onHistoryError(e: Throwable) {
        // Both states are reset because a first-page request also shows the full-screen loader.
        viewState.updatePagingState(LoadingState.ERROR)
        viewState.showMetadataLoadingState(LoadingState.NONE)
    }

    private fun onHistoryLoaded(result: Pair<List<HistoryItem>, Int?>, isReload: Boolean) {
        viewState.updatePagingState(LoadingState.NONE)
        viewState.showMetadataLoadingState(LoadingState.NONE)

        // A reload replaces the list, while normal paging appends to it.
        if (isReload) {
            historyOperation.clear()
        }

        historyOperation.addAll(result.first)

        nextPage = result.second

        // The second argument tells the view whether more pages can be requested.
        viewState.showHistory(historyOperation, nextPage != null)
    }

    private fun onInstallmentLoaded(response: NetworkResponse<InstallmentProduct>) {
        viewState.showInstallmentsLoadingState(LoadingState.NONE)

        // The banner is shown only when the response carries one; otherwise the loader is just
        // hidden.
        response.body?.metaData?.banner?.let {
            viewState.showInstallmentBanner(it)
        }
    }

    private fun onLoyaltyLoaded(pair: Pair<NetworkResponse<LoyaltyInfo>, BankMetadata>) {
        // Takes the items of the first GOROD program; null is passed on when there is none.
        val loyaltyItems = pair.first.body?.programs?.firstOrNull { group ->
            group.type == LoyaltyProgramType.GOROD
        }?.items

        viewState.showBonusesBanner(loyaltyItems, pair.second)
    }

    fun processInstallmentResult(activityResult: ActivityResult) {
        // SUCCESS opens the success modal with the extra's data, which may be null. ERROR reloads
        // installments. Any other or missing result type is ignored.
        if (activityResult.resultCode != Activity.RESULT_OK) return

        val resultTypeSerializable = activityResult.data?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("result_type", ResultType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("result_type") as? ResultType
            }
        }

        when (resultTypeSerializable) {
            ResultType.SUCCESS -> {
                val data =
                    activityResult.data?.let { intent ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra("modal_data", InstallmentSuccessData::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<InstallmentSuccessData>("modal_data")
                        }
                    }
                viewState.openInstallmentSuccess(data)
            }

            ResultType.ERROR -> {
                loadInstallments()
            }

            else -> Unit
        }
    }

    fun processTransferBetweenAccountsResult(activityResult: ActivityResult) {
        // The same handling applies in the two handlers below: a present transfer_result extra
        // opens the result dialog, and missing data does nothing.
        if (activityResult.resultCode != Activity.RESULT_OK) return

        activityResult.data?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("transfer_result", TransferResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<TransferResult>("transfer_result")
            }
        }?.let {
            viewState.showDialog(
                TransferResultDialogFragment.newInstance(
                    it,
                    "rb_credit_account"
                )
            )
        }
    }

    fun processTransferReplenishResult(activityResult: ActivityResult) {
        if (activityResult.resultCode != Activity.RESULT_OK) return

        activityResult.data?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("transfer_result", TransferResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<TransferResult>("transfer_result")
            }
        }?.let {
            viewState.showDialog(
                TransferResultDialogFragment.newInstance(
                    it,
                    "rb_credit_account"
                )
            )
        }
    }

    fun processTransferWithPhoneResult(activityResult: ActivityResult) {
        if (activityResult.resultCode != Activity.RESULT_OK) return

        activityResult.data?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("transfer_result", TransferResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<TransferResult>("transfer_result")
            }
        }?.let {
            viewState.showDialog(
                TransferResultDialogFragment.newInstance(
                    it,
                    "rb_credit_account"
                )
            )
        }
    }

    private fun loadContacts() {
        // On failure bankPhone keeps its empty default.
        systemRepository.getSystemContacts()
            .observeOnMainThread()
            .subscribe(
                {
                    bankPhone = it.bank?.phone ?: ""
                },
                {

                }).putIn(disposables)
    }

    private fun onLoadingError(e: Throwable) {
        // Only the state changes, and fields from an earlier successful load stay as they were.
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }

    private fun onInstallmentError(e: Throwable) {
        // An installment failure hides the loader without showing an error state.
        viewState.showInstallmentsLoadingState(LoadingState.NONE)
    }

    fun loadData(isReload: Boolean = false) {
        // A reload keeps the current content on screen and shows no full-screen loader.
        if (!isReload) {
            viewState.showMetadataLoadingState(LoadingState.LOADING)
        }

        // zip emits once all three requests succeed. The first failure sends the whole load to
        // onLoadingError, so no partial data is shown.
        Singles
            .zip(
                bankRepository.getCards(),
                bankRepository.getFinance(),
                bankRepository.actions()
            )
            .observeOnMainThread()
            .subscribe(
                {
                    onDataLoaded(it, isReload)
                },
                {
                    onLoadingError(it)
                }
            )
            .putIn(disposables)
    }

    // A date header is inserted before the first operation of each new day
    private fun createHistoryItems(list: List<OperationHistoryItem>): Pair<List<HistoryItem>, Int?> {
        val items = mutableListOf<HistoryItem>()
        // Operations are sorted by sortOrder, highest first, inside each response page only, not
        // across pages.
        for (page in list) {
            page.page?.list?.items?.sortedByDescending {
                it.sortOrder
            }?.forEach {
                val item: HistoryItem
                // lastDate is null at the start of history or after a reload, so the first
                // operation always gets a header. If a date does not parse, lastDate stays null
                // and the next operation gets a header too.
                if (lastDate == null) {
                    lastDate =
                        it.date.parseDateUtc(DatePattern.PATTERN_21)
                            ?.format(DatePattern.PATTERN_3)

                    items.add(HistoryItem.DateItem(date = it.date))

                    // id is the index the item will take within this batch, not within
                    // historyOperation. For operations on days A, A, B the batch is [Date A, Op id
                    // 1, Op id 2, Date B, Op id 4].
                    item = HistoryItem.OperationItem(
                        id = items.size,
                        uid = it.uid,
                        name = it.name,
                        category = it.category,
                        sum = it.sum,
                        imageUrl = it.logo,
                        hold = it.hold,
                        direction = DirectionDto.fromName(it.direction.orEmpty()),
                        bonus = it.bonus,
                        postfixCurrency = null,
                        currency = it.currency,
                        order = it.sortOrder
                    )
                } else {
                    val date = it.date.parseDateUtc(DatePattern.PATTERN_21)
                        ?.format(DatePattern.PATTERN_3)

                    // Days are compared as formatted strings, so two times on the same calendar
                    // day match.
                    if (date == lastDate) {
                        item = HistoryItem.OperationItem(
                            id = items.size,
                            uid = it.uid,
                            name = it.name,
                            category = it.category,
                            sum = it.sum,
                            imageUrl = it.logo,
                            hold = it.hold,
                            direction = DirectionDto.fromName(it.direction.orEmpty()),
                            bonus = it.bonus,
                            postfixCurrency = null,
                            currency = it.currency,
                            order = it.sortOrder
                        )
                    } else {
                        lastDate =
                            it.date.parseDateUtc(DatePattern.PATTERN_21)
                                ?.format(DatePattern.PATTERN_3)

                        items.add(HistoryItem.DateItem(date = it.date))

                        item = HistoryItem.OperationItem(
                            id = items.size,
                            uid = it.uid,
                            name = it.name,
                            category = it.category,
                            sum = it.sum,
                            imageUrl = it.logo,
                            hold = it.hold,
                            direction = DirectionDto.fromName(it.direction.orEmpty()),
                            bonus = it.bonus,
                            postfixCurrency = null,
                            currency = it.currency,
                            order = it.sortOrder
                        )
                    }
                }
                items.add(item)
            }
        }

        // The cursor comes from the last page in the response and is null when the response is
        // empty.
        return items to list.lastOrNull()?.page?.list?.nextPage
    }

    fun loadHistory(isReload: Boolean = false) {
        // History needs the account code, so nothing is requested before data has loaded.
        val accountCode = creditAccountCode ?: return

        // A request goes ahead unless history is non-empty and nextPage is null, meaning every
        // page is loaded. A reload always goes ahead.
        if (
            !(historyOperation.isNotEmpty() && nextPage == null) ||
            isReload
        ) {
            // A page request already in flight is not repeated; a reload replaces it.
            if (!isReload && historyDisposable?.isDisposed == false) {
                return
            }
            // On a reload this cancels the old page request, so its result cannot be appended to
            // the list that is about to be cleared.
            historyDisposable?.dispose()

            viewState.updatePagingState(LoadingState.LOADING)
            // Only the very first page replaces the screen with the full loader; later pages show
            // the paging indicator only.
            if (!isReload && historyOperation.isEmpty()) {
                viewState.showMetadataLoadingState(LoadingState.LOADING)
            }

            // A reload starts again from the first page, passed as null, instead of continuing
            // from nextPage, and its first day gets its date header again.
            val page = if (isReload) null else nextPage
            if (isReload) lastDate = null

            // The disposable is also added to disposables, so clearing the presenter's disposables
            // ends it too.
            historyDisposable = bankRepository.loadHistory(accountCode, page)
                .map {
                    createHistoryItems(it)
                }
                .observeOnMainThread()
                .subscribe(
                    {
                        onHistoryLoaded(it, isReload)
                    },
                    {
                        onHistoryError(it)
                    }
                )
                .putIn(disposables)
        }
    }

    private fun loadInstallments() {
        viewState.showInstallmentsLoadingState(LoadingState.LOADING)

        // Called only from onDataLoaded and on an installment ERROR result, both after the account
        // id has been set.
        bankRepository.getInstallment(creditAccountId.orEmpty())
            .observeOnMainThread()
            .subscribe(
                {
                    onInstallmentLoaded(it)
                },
                {
                    onInstallmentError(it)
                }
            )
            .putIn(disposables)
    }

    private fun loadLoyalty() {
        // The banner needs both loyalty programs and metadata. If either fails, nothing is shown.
        Singles
            .zip(
                bankRepository.getLoyalty(),
                bankAuthRepository.getMetadata(),
            )
            .observeOnMainThread()
            .subscribe(
                {
                    onLoyaltyLoaded(it)
                },
                {

                }
            )
            .putIn(disposables)
    }

    fun log() {
        // Records the screen-open analytics event.
        analyticsManager.logEvent(
            "open",
            "screen",
            "rb_credit_account"
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The three loads run independently. showData receives whatever bankPhone holds when the
        // zipped data arrives.
        loadContacts()
        loadData()
        loadLoyalty()
    }

    fun processCashbackClick() {
        analyticsManager.logEvent(
            "click",
            "block",
            "rb_cashback",
            screen = "rb_credit_account"
        )

        // The bonuses id may be null if no credit card was found.
        viewState.openBonuses(creditCardData?.bonusesId)
    }

    fun processChatClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_chat",
            screen = "rb_credit_account"
        )

        viewState.openChat()
    }

    fun processContactBlockClick() {
        // Passes the phone as it is, which is empty if contacts have not loaded.
        viewState.openPhone(bankPhone)
    }

    fun processCreditCardClick() {
        analyticsManager.logEvent(
            "click",
            "block",
            "rb_credit_card",
            screen = "rb_credit_account"
        )

        // Without a credit card, the blocked dialog is shown; confirming it opens chat through
        // processResultDialogResult.
        if (creditCardData != null) {
            viewState.openCreditCard()
        } else {
            viewState.showBlockedDialog()
        }
    }

    fun processInstallmentClick() {
        analyticsManager.logEvent(
            "click",
            "block",
            "rb_installment",
            screen = "rb_credit_account"
        )

        // Does nothing until data has loaded.
        creditAccountId?.let {
            viewState.openInstallment(it)
        }
    }

    fun processMenuDetailClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rd_details",
            screen = "rb_credit_account"
        )

        viewState.openProductDetails(creditAccountId, creditAccountData?.productId)
    }

    fun processMenuReplenishClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_replenish",
            screen = "rb_credit_account"
        )

        // Card fields and account currency, balance and code are combined, so both must be
        // present.
        val card = creditCardData ?: return

        val account = creditAccountData ?: return

        val cardDetails = CardDetails(
            cardNumber = card.number.orEmpty(),
            cardExpire = card.expiryDate.orEmpty(),
            cardName = card.name.orEmpty(),
            cardId = card.id,
            paymentSystem = card.paymentSystem,
            currency = account.currency.orEmpty(),
            cardBalance = account.balance,
            accCode = account.code
        )

        viewState.openTransferCreditCardReplenish(cardDetails)
    }

    fun processMenuTransferClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_transfer",
            screen = "rb_credit_account"
        )

        // Without a current account, only a phone transfer is possible. Otherwise the dialog lets
        // the user choose, and the choice returns through processTransferDialogResult.
        if (currentAccountData == null) {
            val account = creditAccountData ?: return

            val details = AccountDetails(
                branch = account.number,
                accCode = account.code,
                currency = account.currency.orEmpty(),
                type = AccountType.CREDIT,
                accName = account.name.orEmpty(),
                balance = account.balance
            )

            viewState.openTransferWithPhone(details)
        } else {
            viewState.showDialog(CreditAccountTransferDialogFragment.newInstance())
        }
    }

    fun processOperationClick(position: Int) {
        // Positions beyond the list are ignored, and date headers do nothing.
        val item = historyOperation.getOrNull(position) ?: return

        when (item) {
            is HistoryItem.OperationItem -> {
                viewState.openOperationDetails(item.uid)
            }

            else -> Unit
        }
    }

    fun processResultDialogResult(bundle: Bundle) {
        // The type is read before the success check, but it is used only for confirmed results.
        val success = bundle.getBoolean("success", false)

        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("type", ResultDialogType::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("type") as? ResultDialogType
        }

        if (!success) return

        if (type == ResultDialogType.BLOCKED_CARD) {
            viewState.openChat()
        }
    }

    fun processSettingsClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_settings",
            screen = "rb_credit_account"
        )

        viewState.openSettings(creditAccountId)
    }

    fun processTransferBetweenAccounts() {
        // Moves money from the credit account to the current account, so both accounts must be
        // loaded.
        val creditAccount = creditAccountData ?: return

        val currentAccount = currentAccountData ?: return

        val fromDetails = AccountDetails(
            branch = creditAccount.number,
            accCode = creditAccount.code,
            currency = creditAccount.currency.orEmpty(),
            type = AccountType.CREDIT,
            accName = creditAccount.name.orEmpty(),
            balance = creditAccount.balance
        )

        val toDetails = AccountDetails(
            branch = currentAccount.number,
            accCode = currentAccount.code,
            currency = currentAccount.currency.orEmpty(),
            type = AccountType.CURRENT,
            accName = currentAccount.name.orEmpty(),
            balance = currentAccount.balance
        )

        viewState.openTransferBetweenAccounts(fromDetails, toDetails)
    }

    fun processTransferDialogResult(key: String, bundle: Bundle) {
        // Results under other keys are ignored. CARD_REPLENISH reuses the menu handler, so it also
        // logs the replenish click event.
        if (key == "transfer_result") {
            val transferType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("transfer_result", TransferOperationType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<TransferOperationType>("transfer_result")
            }

            when (transferType) {
                TransferOperationType.WITH_PHONE -> processTransferWithPhone()
                TransferOperationType.BETWEEN_ACCOUNTS -> processTransferBetweenAccounts()
                TransferOperationType.CARD_REPLENISH -> processMenuReplenishClick()
                else -> Unit
            }
        }
    }

    fun processTransferWithPhone() {
        // Builds the same details as the no-current-account branch of processMenuTransferClick,
        // but without logging an analytics event.
        val account = creditAccountData ?: return

        val details = AccountDetails(
            branch = account.number,
            accCode = account.code,
            currency = account.currency.orEmpty(),
            type = AccountType.CREDIT,
            accName = account.name.orEmpty(),
            balance = account.balance
        )

        viewState.openTransferWithPhone(details)
    }
}
