/*
 * Hosts a transfer-by-phone flow for one payer account and returns its result to the caller. The
 * account arrives as an intent extra, is read in onCreate and is stored on the presenter. The
 * presenter then places screens in the container through showInitFragment and pushFragment. Child
 * screens report navigation through onNavigationAction, which goes straight to the presenter. When
 * processTransferWithPhone is called, the activity returns the TransferResult with RESULT_OK and
 * closes.
 */
package ru.drarerex.bank.ui.transfer.with_phone

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankTransferWithPhoneBinding
import ru.drarerex.bank.model.AccountDetails
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferWithPhoneNavigation

class TransferWithPhoneActivity : MvpAppCompatActivity(), ITransferWithPhoneActivity, ITransferWithPhoneNavigation {

    companion object {

        /**
         * Callers should start the activity with this intent, because onCreate throws if the
         * "payer_account" extra is missing.
         */
        fun makeIntent(context: Context, payerAccount: AccountDetails): Intent {
            val intent = Intent(context, TransferWithPhoneActivity::class.java)
            intent.putExtra("payer_account", payerAccount)
            return intent
        }
    }

    private val presenter by moxyPresenter { get<TransferWithPhonePresenter>() }

    private lateinit var binding: ActivityBankTransferWithPhoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankTransferWithPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On API 33 and above the typed overload is used, and older versions fall back to the
        // deprecated untyped call. A missing or unreadable extra throws IllegalArgumentException,
        // so the screen never runs without a payer account.
        presenter.payerAccount = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("payer_account", AccountDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<AccountDetails>("payer_account")
            } ?: throw IllegalArgumentException("PayerAccount argument required")
        )
    }

    override fun onNavigationAction(navigation: TransferWithPhoneNavigation) {
        presenter.processNavigationAction(navigation)
    }

    override fun processTransferWithPhone(transferResult: TransferResult) {
        // The caller reads the result from the "transfer_result" extra of this intent.
        val data = Intent()
        data.putExtra("transfer_result", transferResult)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun showInitFragment(fragment: Fragment) {
        // The fragment is added only when the container is empty. After recreation the
        // FragmentManager has already restored a fragment there, and adding another would stack a
        // duplicate on top.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.containerLayout, fragment)
                .commit()
        }
    }

    override fun pushFragment(fragment: Fragment) {
        // The fragment is replaced and added to the back stack, so pressing back returns to the
        // previous step instead of closing the activity.
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun showSessionEnd() {
        finish()
    }
}
