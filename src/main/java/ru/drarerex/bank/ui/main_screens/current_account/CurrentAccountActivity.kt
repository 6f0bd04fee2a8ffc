/*
 * Current account screen that shows a header (menu, account data, contact phone) and a paged
 * operation history in one RecyclerView. User actions go to the presenter, which answers through
 * the open and show callbacks. Transfer screens are started for a result, and those results, plus
 * fragment results under "transfer_result", are passed back to the presenter. The settings menu
 * item is shown or hidden through a flag that the presenter sets. Views, adapters and paging are
 * built in onCreate and released in onDestroy.
 */
package ru.drarerex.bank.ui.main_screens.current_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import ru.dorlevan.mbdg.android.finance.CurrentAccountData
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankCurrentAccountBinding
import ru.drarerex.bank.model.AccountDetails
import ru.drarerex.bank.model.BankAccountsType
import ru.drarerex.bank.model.HistoryItem
import ru.drarerex.bank.model.MenuType
import ru.drarerex.bank.ui.chat.ChatActivity
import ru.drarerex.bank.ui.main_screens.adapter.HistoryAdapter
import ru.drarerex.bank.ui.main_screens.current_account.adapter.CurrentAccountHeaderAdapter
import ru.drarerex.bank.ui.main_screens.operation_detail.OperationDetailsActivity
import ru.drarerex.bank.ui.main_screens.settings.SettingsActivity
import ru.drarerex.bank.ui.transfer.between_accounts.TransferBetweenAccountsActivity
import ru.drarerex.bank.ui.transfer.with_phone.TransferWithPhoneActivity
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.Paging
import ru.drarerex.core_ui.widgets.custom_views.StateView

class CurrentAccountActivity : MvpAppCompatActivity(), ICurrentAccountActivity, ICurrentAccountNavigation {

    /**
     * Set in onCreate; every binding!! access assumes onCreate has already run.
     */
    private var binding: ActivityBankCurrentAccountBinding? = null

    private var headerAdapter: CurrentAccountHeaderAdapter? = null

    private var historyAdapter: HistoryAdapter? = null

    private var paging: Paging? = null

    /**
     * Read by onPrepareOptionsMenu; it stays false, which hides settings, until showSettings
     * reports otherwise.
     */
    private var isSettingsAvailable = false

    /**
     * Result launchers are registered as fields because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private val transferWithPhoneLauncher = registerForActivityResult(
        StartActivityForResult(),
    ) {
        presenter.processTransferWithPhoneResult(it)
    }

    private val transferBetweenAccountsLauncher = registerForActivityResult(
        StartActivityForResult(),
    ) {
        presenter.processTransferBetweenAccountsResult(it)
    }

    private val presenter by moxyPresenter { get<CurrentAccountPresenter>() }

    companion object {

        fun makeIntent(context: Context): Intent {
            return Intent(context, CurrentAccountActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankCurrentAccountBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The listener is tied to this activity's lifecycle, so results posted under
        // "transfer_result" reach the presenter only while the activity is at least started.
        supportFragmentManager.setFragmentResultListener(
            "transfer_result",
            this,
            presenter::processTransferDialogResult,
        )

        // The credit card title set here is replaced by the account title once showData runs.
        setSupportActionBarToActivity(binding!!.toolbar, R.string.bank_credit_card_title)

        headerAdapter = CurrentAccountHeaderAdapter(
            onMenuTransferClick = presenter::processMenuTransferClick,
            onContactBlockClick = presenter::processContactBlockClick,
        )

        // The history adapter starts empty and is filled by showHistory.
        historyAdapter = HistoryAdapter(
            emptyList(),
            onOperationClick = presenter::processOperationClick,
        )

        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CurrentAccountActivity)
            // ConcatAdapter puts the header rows first and the history rows after them in a single
            // list.
            adapter = ConcatAdapter(headerAdapter, historyAdapter)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Paging watches the RecyclerView and calls presenter.loadHistory to load more history,
        // with the trigger threshold set to 3.
        paging = Paging.Builder(binding!!.recyclerView, presenter::loadHistory)
            .setLoadingTriggerThreshold(3).build()

        // Retry reloads without isReload, while pull-to-refresh below passes isReload = true.
        binding!!.metadataStateView.onRetryClick = {
            presenter.loadData()
        }

        binding!!.swipeRefreshLayout.setColorSchemeResources(R.color.purple_5725BF)
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            presenter.loadData(isReload = true)
        }

        // The screen-open event is logged on every onCreate, recreation included.
        presenter.log()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options_bank_chat_settings, menu)
        return true
    }

    override fun onDestroy() {
        // Paging is unbound and the adapters are dropped so nothing held here outlives the
        // activity.
        paging?.unbind()
        paging = null

        headerAdapter = null
        historyAdapter = null
        super.onDestroy()
    }

    /**
     * Both handled items consume the click by returning true; any other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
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

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // findItem assumes the inflated menu contains item_settings; this runs again after each
        // invalidateOptionsMenu.
        menu.findItem(R.id.item_settings).isVisible = isSettingsAvailable
        return super.onPrepareOptionsMenu(menu)
    }

    override fun openChat() {
        startActivity(ChatActivity.makeIntent(this))
    }

    override fun openOperationDetails(operationId: String) {
        startActivity(OperationDetailsActivity.makeIntent(this, operationId))
    }

    override fun openPhone(phone: String) {
        startDialActivity(phone)
    }

    override fun openSettings(settingsId: String?) {
        startActivity(
            SettingsActivity.makeIntent(
                context = this,
                type = BankAccountsType.CURRENT_ACCOUNT,
                id = settingsId,
            )
        )
    }

    override fun openTransferBetweenAccounts(
        senderAccountDetails: AccountDetails?,
        recipientAccountDetails: AccountDetails?,
    ) {
        // The result comes back to transferBetweenAccountsLauncher, which passes it to the
        // presenter.
        transferBetweenAccountsLauncher.launch(
            TransferBetweenAccountsActivity.makeIntent(
                context = this,
                payerAccount = senderAccountDetails,
                payeeAccount = recipientAccountDetails,
            ),
        )
    }

    override fun openTransferWithPhone(senderAccountDetails: AccountDetails) {
        transferWithPhoneLauncher.launch(
            TransferWithPhoneActivity.makeIntent(this, senderAccountDetails),
        )
    }

    /**
     * Navigation entry points only forward to the presenter, which decides what to open.
     */
    override fun processTransferBetweenAccounts() {
        presenter.processTransferBetweenAccounts()
    }

    override fun processTransferWithPhone() {
        presenter.processTransferWithPhone()
    }

    override fun showData(
        items: List<MenuType>?,
        currentAccountData: CurrentAccountData?,
        accountFullNumber: String?,
    ) {
        // A null account data object gives an empty title.
        title = currentAccountData?.title.orEmpty()
        headerAdapter?.setData(
            menu = items,
            currentAccountData = currentAccountData,
            contactPhone = accountFullNumber,
        )

        // Stops the pull-to-refresh spinner once new data is on screen.
        binding!!.swipeRefreshLayout.isRefreshing = false
    }

    override fun showDialog(dialog: DialogFragment) {
        showDialogFragment(dialog)
    }

    override fun showHistory(items: List<HistoryItem>, hasMore: Boolean) {
        // Both branches pass the items and hasMore to the adapter and paging; they differ only in
        // the placeholder and the header's history flag.
        val hasHistory = items.isNotEmpty()
        // For an empty list, the placeholder is shown and the history rows are cleared.
        if (hasHistory) {
            binding!!.noHistoryLayout.gone()
            headerAdapter?.setHistoryAvailable(isAvailable = true)

            historyAdapter?.setData(items)
            paging?.setHasMore(hasMore)
        } else {
            binding!!.noHistoryLayout.visible()
            headerAdapter?.setHistoryAvailable(isAvailable = false)

            historyAdapter?.setData(items)
            paging?.setHasMore(hasMore)
        }
    }

    override fun showMetadataLoadingState(loadingState: LoadingState) {
        // Any loading state stops the refresh spinner, and the when covers all three LoadingState
        // values, so a new value would have to be mapped here.
        binding!!.swipeRefreshLayout.isRefreshing = false
        binding!!.metadataStateView.state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    override fun showSessionEnd() {
        // Ending the session finishes this activity.
        finish()
    }

    override fun showSettings(isSettingsAvailable: Boolean) {
        this.isSettingsAvailable = isSettingsAvailable
        // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which applies
        // the new flag.
        invalidateOptionsMenu()
    }

    override fun updatePagingState(loadingState: LoadingState) {
        // Only LOADING marks paging as busy; NONE and ERROR both clear it, so more history can be
        // requested again.
        paging?.setLoading(loadingState == LoadingState.LOADING)
    }
}
