/*
 * Hosts the between-accounts transfer flow. It passes the optional payer and payee accounts from
 * its launch intent to a Moxy presenter obtained from Koin. The presenter then drives the screens
 * through showInitFragment and pushFragment. Fragment navigation events go back to the presenter,
 * and the flow ends by finishing, with a TransferResult returned to the caller when one exists.
 * Callers build the launch intent with makeIntent.
 */
package ru.drarerex.bank.ui.transfer.between_accounts

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment

import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankTransferBetweenAccountsBinding
import ru.drarerex.bank.model.AccountDetails
import ru.drarerex.bank.model.TransferBetweenAccountsNavigation
import ru.drarerex.bank.model.TransferResult

class TransferBetweenAccountsActivity : MvpAppCompatActivity(),
    ITransferBetweenAccountsActivity,
    ITransferBetweenAccountsNavigation {

    private lateinit var binding: ActivityBankTransferBetweenAccountsBinding

    /**
     * Moxy keeps the presenter across configuration changes, so the Koin factory runs only when
     * Moxy needs a new instance.
     */
    private val presenter by moxyPresenter { get<TransferBetweenAccountsPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBankTransferBetweenAccountsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The typed overload exists only from API 33, and older versions use the untyped call.
        // Either one yields null when the extra is absent, which makeIntent allows.
        presenter.payerAccount = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(PAYER_ACCOUNT, AccountDetails::class.java)
            } else {
                intent.getParcelableExtra(PAYER_ACCOUNT)
            }
        )
        presenter.payeeAccount = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(PAYEE_ACCOUNT, AccountDetails::class.java)
            } else {
                intent.getParcelableExtra(PAYEE_ACCOUNT)
            }
        )
    }

    override fun onMakeNavigationAction(transferBetweenAccountsNavigation: TransferBetweenAccountsNavigation) {
        presenter.processNavigationAction(transferBetweenAccountsNavigation)
    }

    override fun processTransferBetweenAccounts(transferResult: TransferResult?) {
        // The result must be set before finish() so that the caller receives it under
        // TRANSFER_RESULT. A null result (Close on an error) leaves the flow without one.
        if (transferResult != null) setResult(RESULT_OK, Intent().putExtra(TRANSFER_RESULT, transferResult))
        finish()
    }

    /**
     * Replacing and recording a back stack entry lets Back return to the previous step of the
     * flow.
     */
    override fun pushFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * No back stack entry is recorded, so Back from this first screen leaves the activity.
     */
    override fun showInitFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.containerLayout, fragment)
            .commit()
    }

    override fun showSessionEnd() {
        // Finishes without setting a result.
        finish()
    }

    companion object {

        private const val PAYER_ACCOUNT = "payer_account"
        private const val PAYEE_ACCOUNT = "payee_account"

        const val TRANSFER_RESULT = "transfer_result"

        fun makeIntent(
            context: Context,
            payerAccount: AccountDetails?,
            payeeAccount: AccountDetails?,
        ): Intent {
            return Intent(context, TransferBetweenAccountsActivity::class.java)
                .putExtra(PAYER_ACCOUNT, payerAccount)
                .putExtra(PAYEE_ACCOUNT, payeeAccount)
        }

    }

}
