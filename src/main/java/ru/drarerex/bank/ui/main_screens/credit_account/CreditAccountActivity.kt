/*
 * Shows a credit account as one RecyclerView that joins a header adapter (account data, menu
 * actions, installment and bonus banners) with a paged list of history operations. A Moxy
 * presenter drives the screen. Clicks from the adapters, the options menu, swipe refresh and the
 * retry button go to presenter methods, and the presenter calls back into the view and navigation
 * methods here to render data, loading states and dialogs or to open other screens. Results from
 * the transfer and installment screens return through activity result launchers and fragment
 * result listeners, and are handed to the presenter. The adapters and paging exist only from
 * onCreate to onDestroy; view calls made outside that window are skipped by the `?.` calls.
 */
package ru.drarerex.bank.ui.main_screens.credit_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankCreditAccountBinding
import ru.drarerex.bank.model.AccountDetails
import ru.drarerex.bank.model.BankAccountsType
import ru.drarerex.bank.model.CardDetails
import ru.drarerex.bank.model.HistoryItem
import ru.drarerex.bank.model.InstallmentSuccessData
import ru.drarerex.bank.model.MenuType
import ru.drarerex.bank.model.ResultDialogType
import ru.drarerex.bank.ui.chat.ChatActivity
import ru.drarerex.bank.ui.main_screens.adapter.HistoryAdapter
import ru.drarerex.bank.ui.main_screens.bonuses.BonusesActivity
import ru.drarerex.bank.ui.main_screens.credit_account.adapter.CreditAccountHeaderAdapter
import ru.drarerex.bank.ui.main_screens.credit_card.CreditCardActivity
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.InstallmentActivity
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.success.InstallmentExecutedSuccessDialogFragment
import ru.drarerex.bank.ui.main_screens.operation_detail.OperationDetailsActivity
import ru.drarerex.bank.ui.main_screens.product_details.ProductDetailsActivity
import ru.drarerex.bank.ui.main_screens.settings.SettingsActivity
import ru.drarerex.bank.ui.result.ResultDialogFragment
import ru.drarerex.bank.ui.transfer.between_accounts.TransferBetweenAccountsActivity
import ru.drarerex.bank.ui.transfer.credit_card_replenish.TransferCreditCardReplenishActivity
import ru.drarerex.bank.ui.transfer.with_phone.TransferWithPhoneActivity
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.BankMetadata
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.Paging
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import installment.InstallmentBanner
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyItem

class CreditAccountActivity : MvpAppCompatActivity(), ICreditAccountActivity, ICreditAccountNavigation {

    companion object {

        /**
         * FLAG_ACTIVITY_CLEAR_TOP means that if this activity is already in the task, the
         * activities above it are finished and the existing one is brought forward instead of a
         * second copy being stacked.
         */
        fun makeIntentClearTop(context: Context): Intent {
            return Intent(context, CreditAccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

    }

    /**
     * Assigned in onCreate, so any view method that touches the binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityBankCreditAccountBinding

    /**
     * Koin builds the presenter on first access, and Moxy keeps it across configuration changes,
     * so loaded state survives a rotation.
     */
    private val presenter by moxyPresenter { get<CreditAccountPresenter>() }

    /**
     * Nullable so that onDestroy can drop the adapters and the paging helper; calls that arrive
     * afterwards become no-ops.
     */
    private var headerAdapter: CreditAccountHeaderAdapter? = null
    private var historyAdapter: HistoryAdapter? = null
    private var paging: Paging? = null
    /**
     * Read by onPrepareOptionsMenu; because it starts false, the settings item stays hidden until
     * the presenter calls showSettings(true).
     */
    private var isSettingsAvailable: Boolean = false

    /**
     * Launchers must be registered before the activity is started, so they are created as field
     * initializers; each one routes its screen's ActivityResult to the matching presenter handler.
     */
    private val transferWithPhoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            presenter.processTransferWithPhoneResult(result)
        }
    private val transferBetweenAccountsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            presenter.processTransferBetweenAccountsResult(result)
        }
    private val transferReplenishLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            presenter.processTransferReplenishResult(result)
        }
    /**
     * Lets the outcome of the installment flow reach processInstallmentResult, which can then lead
     * to openInstallmentSuccess.
     */
    private val installmentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        presenter.processInstallmentResult(result)
    }

    override fun openBonuses(selectedCardId: String?) {
        startActivity(BonusesActivity.makeIntent(this, selectedCardId))
    }

    override fun openChat() {
        startActivity(ChatActivity.makeIntent(this))
    }

    override fun openCreditCard() {
        startActivity(CreditCardActivity.makeIntentClearTop(this))
    }

    override fun openInstallment(selectedCardId: String?) {
        // Uses the launcher rather than startActivity, unlike bonuses, chat or details, because
        // the presenter needs this screen's result.
        installmentLauncher.launch(InstallmentActivity.makeIntent(this, selectedCardId))
    }

    override fun openInstallmentSuccess(data: InstallmentSuccessData) {
        showDialogFragment(InstallmentExecutedSuccessDialogFragment.newInstance(data))
    }

    override fun openOperationDetails(operationCode: String) {
        startActivity(OperationDetailsActivity.makeIntent(this, operationCode))
    }

    override fun openPhone(phone: String) {
        startDialActivity(phone)
    }

    override fun openProductDetails(info: String?, selectedCardId: String?) {
        startActivity(ProductDetailsActivity.makeIntent(this, info, selectedCardId))
    }

    override fun openSettings(selectedCardId: String?) {
        // The CREDIT_ACCOUNT type tells the settings screen which kind of product the selected
        // card id belongs to.
        startActivity(SettingsActivity.makeIntent(this, BankAccountsType.CREDIT_ACCOUNT, selectedCardId))
    }

    override fun openTransferBetweenAccounts(fromAccountDetails: AccountDetails?, toAccountDetails: AccountDetails?) {
        transferBetweenAccountsLauncher.launch(
            TransferBetweenAccountsActivity.makeIntent(
                this,
                fromAccountDetails,
                toAccountDetails
            )
        )
    }

    override fun openTransferCreditCardReplenish(creditCardDetails: CardDetails) {
        transferReplenishLauncher.launch(
            TransferCreditCardReplenishActivity.makeIntent(
                this,
                creditCardDetails
            )
        )
    }

    override fun openTransferWithPhone(accountDetails: AccountDetails) {
        transferWithPhoneLauncher.launch(
            TransferWithPhoneActivity.makeIntent(
                this,
                accountDetails
            )
        )
    }

    /**
     * Navigation callers use this to start the presenter's between-accounts transfer flow through
     * the activity.
     */
    override fun processTransferBetweenAccounts() {
        presenter.processTransferBetweenAccounts()
    }

    override fun processTransferWithPhone() {
        presenter.processTransferWithPhone()
    }

    override fun showBlockedDialog() {
        showDialogFragment(ResultDialogFragment.newInstance(ResultDialogType.BLOCKED_CARD))
    }

    override fun showBonusesBanner(authItems: List<LoyaltyItem>?, metadata: BankMetadata) {
        headerAdapter?.setBonusesBanner(authItems, metadata)
    }

    override fun showData(
        menuTypes: List<MenuType>,
        creditAccountData: CreditAccountData?,
        creditCardData: CreditCardData?,
        selectedCardId: String?,
    ) {
        title = creditAccountData?.title
        headerAdapter?.setData(menuTypes, creditAccountData, creditCardData, selectedCardId)
        // Stops the pull-to-refresh spinner once fresh data has been rendered.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showDialogFragment(dialogFragment)
    }

    /**
     * Both branches pass the list and hasMore on to the adapter and paging; only the empty-state
     * layout and the header's history flag differ. For example, an empty list with hasMore=false
     * shows noHistoryLayout, sets the header flag to false, clears the list and stops further page
     * requests.
     */
    override fun showHistory(operations: List<HistoryItem>, hasMore: Boolean) {
        if (operations.isNotEmpty()) {
            binding.noHistoryLayout.gone()
            headerAdapter?.setHistoryAvailable(true)
            historyAdapter?.setData(operations)
            paging?.setHasMore(hasMore)
        } else {
            binding.noHistoryLayout.visible()
            headerAdapter?.setHistoryAvailable(false)
            historyAdapter?.setData(operations)
            paging?.setHasMore(hasMore)
        }
    }

    override fun showInstallmentBanner(installmentBanner: InstallmentBanner) {
        headerAdapter?.setInstallment(installmentBanner)
    }

    /**
     * Only LOADING shows a spinner; ERROR and NONE both map to NOT_LOADING. This view is shared
     * with showMetadataLoadingState, so whichever call comes last sets what is shown.
     */
    override fun showInstallmentsLoadingState(loadingState: LoadingState) {
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    /**
     * The when lists NONE, LOADING and ERROR without an else, so it covers every LoadingState
     * value. The refresh spinner is cleared first, whatever the state.
     */
    override fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showSessionEnd() {
        finish()
    }

    /**
     * invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, which applies the
     * new flag.
     */
    override fun showSettings(isSettingsAvailable: Boolean) {
        this.isSettingsAvailable = isSettingsAvailable
        invalidateOptionsMenu()
    }

    override fun updatePagingState(loadingState: LoadingState) {
        // Paging is told it is busy only while a page load is LOADING; NONE and ERROR both release
        // it.
        paging?.setLoading(loadingState == LoadingState.LOADING)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankCreditAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Listeners are tied to this activity's lifecycle, so results from dialogs that post under
        // these keys are delivered only while it is started. The transfer handler also gets the
        // request key.
        supportFragmentManager.setFragmentResultListener("transfer_result", this) { requestKey, result ->
            presenter.processTransferDialogResult(requestKey, result)
        }
        supportFragmentManager.setFragmentResultListener("bank_result", this) { _, result ->
            presenter.processResultDialogResult(result)
        }

        setSupportActionBarToActivity(binding.toolbar, R.string.bank_credit_card_title)

        // Each header callback is a method reference to the presenter, so the adapter holds no
        // logic of its own.
        headerAdapter = CreditAccountHeaderAdapter(
            onContactBlockClick = presenter::processContactBlockClick,
            onMenuReplenishClick = presenter::processMenuReplenishClick,
            onMenuTransferClick = presenter::processMenuTransferClick,
            onMenuDetailsClick = presenter::processMenuDetailClick,
            onInstallmentClick = presenter::processInstallmentClick,
            onCreditCardClick = presenter::processCreditCardClick,
            onCashbackClick = presenter::processCashbackClick,
        )
        historyAdapter = HistoryAdapter(
            emptyList(),
            presenter::processOperationClick
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // ConcatAdapter puts all header items first and the history rows after them, so history
        // positions are offset by the header's item count.
        binding.recyclerView.adapter = ConcatAdapter(headerAdapter, historyAdapter)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Paging watches the list and calls presenter.loadHistory to fetch more; showHistory and
        // updatePagingState feed its hasMore and loading flags back, with 3 passed as the trigger
        // threshold.
        paging = Paging.Builder(binding.recyclerView) { presenter.loadHistory() }
            .setLoadingTriggerThreshold(3)
            .build()

        // Retry calls loadData with no argument, while swipe refresh below passes true.
        binding.metadataStateView.onRetryClick = { presenter.loadData() }

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.purple_5725BF)
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadData(true) }

        presenter.log()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options_bank_chat_settings, menu)
        // Returning true shows the chat and settings items; the visibility of settings is decided
        // later in onPrepareOptionsMenu.
        return true
    }

    override fun onDestroy() {
        // The paging helper is unbound from the recycler view before its reference is dropped; the
        // adapters are released before super.onDestroy.
        paging?.unbind()
        paging = null
        headerAdapter = null
        historyAdapter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // let { true } runs the presenter call and then reports the item as handled.
        R.id.item_chat -> presenter.processChatClick().let { true }
        R.id.item_settings -> presenter.processSettingsClick().let { true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs on every invalidateOptionsMenu call, so the settings item follows the latest value
        // from showSettings.
        menu.findItem(R.id.item_settings).isVisible = isSettingsAvailable
        return super.onPrepareOptionsMenu(menu)
    }

}
