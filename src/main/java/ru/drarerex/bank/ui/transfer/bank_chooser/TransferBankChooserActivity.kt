/*
 * Shows a searchable list of banks for a transfer to a phone number, with the choice of bank
 * handed to a presenter that Moxy holds and Koin creates. The activity needs the phone number
 * extra, which it copies into the presenter before anything else. After that it only forwards
 * typed text, bank clicks and retry taps, and draws whatever the presenter sends back: the
 * filtered list, the clear button and the loading state. Picking a bank ends the activity with
 * RESULT_OK and the bank under the "bank" extra.
 */
package ru.drarerex.bank.ui.transfer.bank_chooser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatActivity
import moxy.ktx.MoxyKtxDelegate
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankTransferBankChooserBinding
import ru.drarerex.bank.model.Bank
import ru.drarerex.bank.model.BankItem
import ru.drarerex.bank.ui.transfer.bank_chooser.adapter.BanksAdapter
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher

internal class TransferBankChooserActivity : MvpAppCompatActivity(), ITransferBankChooserActivity {

    companion object {
        private const val ARG_PHONE_NUMBER = "phone_number"

        /**
         * The parameter is nullable, but onCreate throws when the extra is missing, so callers
         * must pass a real number.
         */
        fun makeIntent(
                context: Context,
                phoneNumber: String?,
        ): Intent {
            return Intent(context, TransferBankChooserActivity::class.java)
                    .putExtra(ARG_PHONE_NUMBER, phoneNumber)
        }
    }

    /**
     * The tag names the presenter inside the Moxy delegate, and the lambda resolves a new instance
     * from Koin only when the delegate has none.
     */
    private val presenter by MoxyKtxDelegate(
            mvpDelegate,
            TransferBankChooserPresenter::class.java.name + ".presenter"
    ) {
        get<TransferBankChooserPresenter>()
    }

    private lateinit var binding: ActivityBankTransferBankChooserBinding

    private var adapter: BanksAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Kept in a field so that onDestroy removes this same watcher instance.
     */
    private val queryTextWatcher = SimpleTextWatcher { presenter.processQueryInput(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankTransferBankChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set before the presenter first attaches, because loadMetadata reads it then.
        presenter.phoneNumber = intent.getStringExtra(ARG_PHONE_NUMBER)
                ?: throw IllegalArgumentException("PhoneNumber argument required")

        setSupportActionBarToActivity(
                binding.toolbar,
                R.string.bank_choose_payee_bank
        )

        // The adapter reports a clicked position, which the presenter looks up in its filtered
        // list.
        adapter = BanksAdapter(presenter::processBankClick)
        layoutManager = LinearLayoutManager(this)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)

        binding.queryEditText.addTextChangedListener(queryTextWatcher)
        // Clearing the text fires the watcher, so the presenter receives an empty query, which
        // matches every bank and hides this button.
        binding.clearButton.setOnClickListener { binding.queryEditText.setText(null) }

        binding.metadataStateView.onRetryClick = (presenter::processRetryClick)
    }

    override fun onDestroy() {
        // After this, adapter?.setItems in showBanks does nothing.
        adapter = null
        binding.queryEditText.removeTextChangedListener(queryTextWatcher)
        super.onDestroy()
    }

    override fun showBanks(
            list: List<BankItem>,
            allBanksEmpty: Boolean,
    ) {
        adapter?.setItems(list)
        binding.recyclerView.overScrollMode = if (list.isEmpty()) {
            View.OVER_SCROLL_NEVER
        } else {
            View.OVER_SCROLL_ALWAYS
        }
        // A replayed call during restore keeps the scroll position; fresh results jump back to the
        // top.
        if (!presenter.isInRestoreState(this)) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        }
        // The "nothing found" view appears only when a filter empties a non-empty list, not when
        // no banks loaded at all.
        binding.emptyView.setActive(list.isEmpty() && allBanksEmpty.not())
    }

    override fun showClearAvailability(available: Boolean) {
        binding.clearButton.visibility = if (available) View.VISIBLE else View.GONE
    }

    override fun showMetadataLoadingState(state: LoadingState) {
        binding.metadataStateView.state = (
                when (state) {
                    LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                    LoadingState.LOADING -> StateView.Companion.State.LOADING
                    LoadingState.ERROR -> StateView.Companion.State.ERROR
                }
        )
    }

    /**
     * Finishes without setting a result.
     */
    override fun showSessionEnd() {
        finish()
    }

    override fun showSuccess(bank: Bank) {
        setResult(
                Activity.RESULT_OK,
                Intent().putExtra("bank", bank)
        )
        finish()
    }
}
