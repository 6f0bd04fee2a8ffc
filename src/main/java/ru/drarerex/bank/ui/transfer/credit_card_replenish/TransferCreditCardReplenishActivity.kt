/*
 * Runs the credit-card replenish transfer as a host for its step fragments and returns the final
 * transfer result to the caller. On creation it passes the intent's CardDetails to a presenter
 * that Koin builds and Moxy retains. Child fragments send navigation actions here, the activity
 * forwards them to the presenter, and the presenter calls back pushFragment, showInitFragment or
 * processTransferCreditCardReplenish.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankTransferCreditCardReplenishBinding
import ru.drarerex.bank.model.CardDetails
import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation
import ru.drarerex.bank.model.TransferResult

internal class TransferCreditCardReplenishActivity : MvpAppCompatActivity(),
    ITransferCreditCardReplenishActivity,
    ITransferCreditCardReplenishNavigation {

    private var binding: ActivityBankTransferCreditCardReplenishBinding? = null
    /**
     * The fixed name keys Moxy's stored presenter, so the same instance survives activity
     * recreation and Koin's get runs only when none is stored.
     */
    private val presenter: TransferCreditCardReplenishPresenter by moxyPresenter(name = TransferCreditCardReplenishPresenter::class.java.name + ".presenter") {
        get<TransferCreditCardReplenishPresenter>()
    }

    /**
     * cardDetails is reassigned on every onCreate, recreation included, and becomes null if the
     * intent has no "card_details" extra.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBankTransferCreditCardReplenishBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The typed getter is only available from API 33
        presenter.cardDetails = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("card_details", CardDetails::class.java)
            } else {
                intent.getParcelableExtra<CardDetails>("card_details")
            }
        )
    }

    /**
     * Fragments hand their navigation requests to this method, and the presenter decides which
     * screen or result follows.
     */
    override fun onMakeNavigationAction(navigation: TransferCreditCardReplenishNavigation) {
        presenter.processNavigationAction(navigation)
    }

    override fun processTransferCreditCardReplenish(result: TransferResult) {
        // The caller reads the TransferResult from the "transfer_result" extra of an OK activity
        // result.
        setResult(Activity.RESULT_OK, Intent().putExtra("transfer_result", result))
        finish()
    }

    override fun pushFragment(fragment: Fragment) {
        // Replacing the container and adding to the back stack lets Back return to the previous
        // step.
        supportFragmentManager.beginTransaction().replace(R.id.containerLayout, fragment).addToBackStack(null).commit()
    }

    override fun showInitFragment(fragment: Fragment) {
        // The first screen is added without a back-stack entry, so Back from it does not pop to an
        // empty container.
        supportFragmentManager.beginTransaction().add(R.id.containerLayout, fragment).commit()
    }

    override fun showSessionEnd() {
        finish()
    }

    companion object {
        /**
         * The "card_details" key must match the one onCreate reads.
         */
        fun makeIntent(context: Context, details: CardDetails): Intent {
            return Intent(context, TransferCreditCardReplenishActivity::class.java)
                .putExtra("card_details", details)
        }
    }

}
