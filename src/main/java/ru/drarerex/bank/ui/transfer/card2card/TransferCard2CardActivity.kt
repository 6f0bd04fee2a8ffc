/*
 * Hosts the card-to-card transfer flow. It reads the CardDetails extra into the presenter, which
 * then drives the screens through showInitFragment and pushFragment. Subscreens report navigation
 * actions through onMakeNavigationAction, and the activity passes them to the presenter. A
 * finished transfer goes back to the caller as RESULT_OK, with the TransferResult under
 * "transfer_result".
 */
package ru.drarerex.bank.ui.transfer.card2card

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankTransferCard2cardBinding
import ru.drarerex.bank.model.CardDetails
import ru.drarerex.bank.model.TransferCard2CardNavigation
import ru.drarerex.bank.model.TransferResult

class TransferCard2CardActivity :
    MvpAppCompatActivity(),
    ITransferCard2CardActivity,
    ITransferCard2CardNavigation {

    companion object {

        fun makeIntent(context: Context, details: CardDetails): Intent {
            return Intent(context, TransferCard2CardActivity::class.java)
                .putExtra("card_details", details)
        }
    }

    private lateinit var binding: ActivityBankTransferCard2cardBinding

    private val presenter by moxyPresenter { getKoin().get<TransferCard2CardPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBankTransferCard2cardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Android 13 (TIRAMISU) and later use the typed overload, because the untyped one is
        // deprecated there; if the extra is missing, cardDetails stays null.
        presenter.cardDetails = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("card_details", CardDetails::class.java)
            } else {
                intent.getParcelableExtra("card_details")
            }
        )
    }

    override fun onMakeNavigationAction(navigation: TransferCard2CardNavigation) {
        presenter.processNavigationAction(navigation)
    }

    override fun processTransferCard2Card(result: TransferResult) {
        setResult(
            RESULT_OK,
            Intent().putExtra("transfer_result", result)
        )
        finish()
    }

    override fun pushFragment(fragment: Fragment) {
        // Replaces the current screen and records the transaction on the back stack, so Back
        // returns to the previous step.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun showInitFragment(fragment: Fragment) {
        // The first screen is added without a back-stack entry, so Back from it finishes the
        // activity instead of leaving an empty container.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.containerLayout, fragment)
            .commit()
    }

    override fun showSessionEnd() {
        finish()
    }
}
