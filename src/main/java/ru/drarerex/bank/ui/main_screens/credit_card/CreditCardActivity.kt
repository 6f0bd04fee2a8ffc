/*
 * Shows a credit card screen as one scrolling list: a header adapter with card, account, menu and
 * banner rows, followed by a paged operation history. The Moxy presenter, taken from Koin, drives
 * the screen by calling the show methods and the open navigation methods. Clicks, toolbar items,
 * swipe-to-refresh, retry, paging and results from launched activities and dialogs all go back to
 * it. The result launchers are created as fields, and the fragment result listeners are set in
 * onCreate, so every view method that uses binding with !! needs onCreate to have run first.
 */
package ru.drarerex.bank.ui.main_screens.credit_card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankCreditCardBinding
import ru.drarerex.bank.model.AccountDetails
import ru.drarerex.bank.model.BankAccountsType
import ru.drarerex.bank.model.CardDetails
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.drarerex.bank.model.HistoryItem
import installment.InstallmentBanner
import ru.drarerex.bank.model.InstallmentSuccessData
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyItem
import ru.drarerex.bank.model.MenuType
import ru.drarerex.bank.ui.chat.ChatActivity
import ru.drarerex.bank.ui.main_screens.adapter.HistoryAdapter
import ru.drarerex.bank.ui.main_screens.bonuses.BonusesActivity
import ru.drarerex.bank.ui.main_screens.credit_account.CreditAccountActivity
import ru.drarerex.bank.ui.main_screens.credit_card.adapter.CreditCardHeaderAdapter
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.InstallmentActivity
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.success.InstallmentExecutedSuccessDialogFragment
import ru.drarerex.bank.ui.main_screens.operation_detail.OperationDetailsActivity
import ru.drarerex.bank.ui.main_screens.product_details.ProductDetailsActivity
import ru.drarerex.bank.ui.main_screens.settings.SettingsActivity
import ru.drarerex.bank.ui.transfer.card2card.TransferCard2CardActivity
import ru.drarerex.bank.ui.transfer.credit_card_replenish.TransferCreditCardReplenishActivity
import ru.drarerex.bank.ui.transfer.with_phone.TransferWithPhoneActivity
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.BankMetadata
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.Paging
import ru.drarerex.core_ui.widgets.custom_views.StateView

class CreditCardActivity : MvpAppCompatActivity(), ICreditCardActivity, ICreditCardNavigation {

    companion object {

        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities
         * above it are removed instead of a second copy being stacked on top.
         */
        fun makeIntentClearTop(context: Context): Intent {
            return Intent(context, CreditCardActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Moxy's delegate owns the presenter; the lambda only supplies the instance from Koin when
     * Moxy creates one.
     */
    private val presenter by moxyPresenter {
        getKoin().get<CreditCardPresenter>()
    }

    /**
     * Set in onCreate and never cleared, so it stays non-null after onCreate, even after
     * onDestroy.
     */
    private var binding: ActivityBankCreditCardBinding? = null

    /**
     * The adapters and paging are nulled in onDestroy, so presenter callbacks that arrive later
     * reach them through ?. and do nothing.
     */
    private var headerAdapter: CreditCardHeaderAdapter? = null
    private var historyAdapter: HistoryAdapter? = null
    private var paging: Paging? = null

    /**
     * registerForActivityResult must be called before the activity is STARTED, so the launchers
     * are property initializers. Each one sends its ActivityResult to its own presenter handler.
     */
    private val transferCreditCardReplenishLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { presenter.processTransferCreditCardReplenishResult(it) }

    private val transferWithPhoneLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { presenter.processTransferWithPhoneResult(it) }

    private val transferCard2CardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { presenter.processTransferCard2CardResult(it) }

    private val installmentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { presenter.processInstallmentResult(it) }

    /**
     * Besides filling the header, this stops the swipe-to-refresh spinner once fresh card data has
     * arrived.
     */
    override fun showData(
        menuTypes: List<MenuType>,
        creditAccountData: CreditAccountData,
        creditCardData: CreditCardData,
        holderName: String,
    ) {
        headerAdapter?.setData(menuTypes, creditAccountData, creditCardData, holderName)
        binding!!.swipeRefreshLayout.isRefreshing = false
    }

    override fun showInstallmentBanner(installmentBanner: InstallmentBanner) {
        headerAdapter?.setInstallment(installmentBanner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBankCreditCardBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The listeners are tied to this activity's lifecycle, so a result is delivered only while
        // the activity is at least STARTED. Transfer results and installment-success results go to
        // different presenter methods.
        supportFragmentManager.setFragmentResultListener(
            "transfer_result",
            this
        ) { requestKey, result ->
            presenter.processTransferDialogResult(requestKey, result)
        }

        supportFragmentManager.setFragmentResultListener(
            "installment_success",
            this
        ) { requestKey, result ->
            presenter.processDialogResult(requestKey, result)
        }

        setSupportActionBarToActivity(
            binding!!.toolbar,
            R.string.bank_credit_card_title
        )

        // Every header callback forwards to the presenter with no logic of its own, so the
        // presenter decides what each click opens.
        headerAdapter = CreditCardHeaderAdapter(
            onContactBlockClick = { presenter.processContactBlockClick() },
            onMenuReplenishClick = { presenter.processMenuReplenishClick() },
            onMenuTransferClick = { presenter.processMenuTransferClick() },
            onMenuDetailsClick = { presenter.processMenuDetailClick() },
            onInstallmentClick = { presenter.processInstallmentClick() },
            onCreditAccountClick = { presenter.processCreditAccountClick() },
            onCashbackClick = { presenter.processCashbackClick() },
        )

        // Starts empty and is filled only by showHistory; a tapped row's value goes to
        // processOperationClick.
        historyAdapter = HistoryAdapter(emptyList(), { presenter.processOperationClick(it) })

        val layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.layoutManager = layoutManager
        // ConcatAdapter puts all header rows before the history rows in one list. The next line
        // casts the default item animator to SimpleItemAnimator and turns off change animations,
        // so rows rebound by setData update in place without a cross-fade.
        binding!!.recyclerView.adapter = ConcatAdapter(headerAdapter, historyAdapter)

        (binding!!.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Paging watches the recycler view and calls loadHistory, using the threshold passed here.
        // Its loading flag comes from updatePagingState and its has-more flag from showHistory.
        paging = Paging.Builder(binding!!.recyclerView, { presenter.loadHistory() })
            .setLoadingTriggerThreshold(3)
            .build()

        // Retry calls loadCardData with no argument, while swipe-to-refresh passes true; the
        // presenter handles the difference.
        binding!!.metadataStateView.onRetryClick = { presenter.loadCardData() }

        binding!!.swipeRefreshLayout.setColorSchemeResources(R.color.purple_5725BF)
        binding!!.swipeRefreshLayout.setOnRefreshListener { presenter.loadCardData(true) }

        // Runs on every onCreate, including after the activity is recreated.
        presenter.log()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The inflated chat and settings items are handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.options_bank_chat_settings, menu)
        return true
    }

    /**
     * Paging is unbound before the adapters are dropped. binding is kept, so any later view call
     * that uses binding!! still finds it.
     */
    override fun onDestroy() {
        paging?.unbind()
        paging = null

        headerAdapter = null
        historyAdapter = null

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Chat and settings consume the event by returning true; any other id, such as the
        // toolbar's up button, goes to the default handling.
        return when (item.itemId) {
            R.id.item_chat -> {
                presenter.processChatClick()
                true
            }

            R.id.item_settings -> {
                presenter.processSettingsClick()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun openBonuses(cardId: String) {
        startActivity(BonusesActivity.makeIntent(this, cardId))
    }

    override fun openChat() {
        startActivity(ChatActivity.makeIntent(this))
    }

    override fun openCreditAccount() {
        startActivity(CreditAccountActivity.makeIntentClearTop(this))
    }

    override fun openInstallment(cardId: String) {
        // Launched through installmentLauncher, so its result returns to processInstallmentResult
        // instead of being lost.
        installmentLauncher.launch(InstallmentActivity.makeIntent(this, cardId))
    }

    override fun openInstallmentSuccess(data: InstallmentSuccessData) {
        showDialogFragment(InstallmentExecutedSuccessDialogFragment.newInstance(data))
    }

    override fun openOperationDetails(operationId: String) {
        startActivity(OperationDetailsActivity.makeIntent(this, operationId))
    }

    override fun openPhone(phone: String) {
        startDialActivity(phone)
    }

    override fun openProductDetails(productId: String, productName: String, productType: String) {
        startActivity(ProductDetailsActivity.makeIntent(this, productId, productType, productName))
    }

    /**
     * Settings opens in credit-card mode with this card's id and the account ids the presenter
     * supplies.
     */
    override fun openSettings(cardId: String, accounts: List<String>) {
        startActivity(
            SettingsActivity.makeIntent(
                this,
                BankAccountsType.CREDIT_CARD,
                cardId,
                accounts
            )
        )
    }

    override fun openTransferCard2Card(details: CardDetails) {
        transferCard2CardLauncher.launch(TransferCard2CardActivity.makeIntent(this, details))
    }

    override fun openTransferCreditCardReplenish(details: CardDetails) {
        transferCreditCardReplenishLauncher.launch(TransferCreditCardReplenishActivity.makeIntent(this, details))
    }

    override fun openTransferWithPhone(details: AccountDetails) {
        transferWithPhoneLauncher.launch(TransferWithPhoneActivity.makeIntent(this, details))
    }

    /**
     * These navigation entries only hand control back to the presenter, which decides what to open
     * next.
     */
    override fun processTransferCard2Card() {
        presenter.processTransferCard2Card()
    }

    override fun processTransferWithPhone() {
        presenter.processTransferWithPhone()
    }

    override fun showBonusesBanner(items: List<LoyaltyItem>, metadata: BankMetadata) {
        headerAdapter?.setBonusesBanner(items, metadata)
    }

    override fun showDialog(dialog: DialogFragment) {
        showDialogFragment(dialog)
    }

    override fun showHistory(items: List<HistoryItem>, hasMore: Boolean) {
        // An empty page shows the no-history placeholder, tells the header that history is
        // unavailable and clears the history rows.
        if (items.isNotEmpty()) {
            binding!!.noHistoryLayout.gone()
            headerAdapter?.setHistoryAvailable(true)
            historyAdapter?.setData(items)
            paging?.setHasMore(hasMore)
        } else {
            binding!!.noHistoryLayout.visible()
            headerAdapter?.setHistoryAvailable(false)
            historyAdapter?.setData(items)
            paging?.setHasMore(hasMore)
        }
    }

    /**
     * Only LOADING maps to the loading state, so NONE and ERROR both show NOT_LOADING, and an
     * installment error shows no error state or retry. This shares metadataStateView with
     * showMetadataLoadingState, so whichever is called last sets what is shown.
     */
    override fun showInstallmentsLoadingState(state: LoadingState) {
        binding!!.metadataStateView.state = (
            if (state == LoadingState.LOADING) StateView.Companion.State.LOADING else StateView.Companion.State.NOT_LOADING
        )
    }

    /**
     * The spinner is stopped for every state, LOADING included, so during a swipe reload the
     * progress shows in metadataStateView instead. ERROR shows that view's error state, whose
     * retry calls loadCardData().
     */
    override fun showMetadataLoadingState(state: LoadingState) {
        binding!!.swipeRefreshLayout.isRefreshing = false
        binding!!.metadataStateView.state = (
            when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    /**
     * Ending the session only finishes this activity and opens no other screen.
     */
    override fun showSessionEnd() {
        finish()
    }

    /**
     * Only LOADING sets the loading flag; NONE and ERROR both clear it, so a failed page load does
     * not leave paging stuck in loading.
     */
    override fun updatePagingState(state: LoadingState) {
        paging?.setLoading(state == LoadingState.LOADING)
    }
}
