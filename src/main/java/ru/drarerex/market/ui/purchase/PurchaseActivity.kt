/*
 * Hosts the purchase flow. makeIntent packs the launch arguments into extras, and onCreate copies
 * them back into the presenter's fields. The presenter then picks the first fragment and drives
 * navigation through the IPurchaseActivity calls. Fragments reach onNavigationAction through
 * IPurchaseNavigation, which forwards each action to the presenter. The result goes back to the
 * caller as a Link extra under "link" with RESULT_OK.
 */
package ru.drarerex.market.ui.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.NextStepCombination
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ActivityMarketPurchaseBinding
import ru.drarerex.market.model.PurchaseNavigationAction

class PurchaseActivity : MvpAppCompatActivity(), IPurchaseActivity, IPurchaseNavigation {

    companion object {

        fun makeIntent(
            context: Context,
            id: Long?,
            combination: NextStepCombination?,
            confirmation: NextStepConfirmation?,
            paymentMethod: String?,
            orderId: Long?,
            paymentResult: Information?,
            subscriptionPaymentId: Long?
        ): Intent {
            return Intent(context, PurchaseActivity::class.java)
                .putExtra("id", id)
                .putExtra("payment_combination", combination)
                .putExtra("payment_confirmation", confirmation)
                .putExtra("payment_method", paymentMethod)
                .putExtra("order_id", orderId)
                .putExtra("payment_result", paymentResult)
                .putExtra("payment_id", subscriptionPaymentId)
        }
    }

    /**
     * The presenter comes from Koin and is kept by Moxy, so the same instance survives
     * configuration changes.
     */
    private val presenter by moxyPresenter {
        get<PurchasePresenter>()
    }

    private lateinit var binding: ActivityMarketPurchaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These fields must be set in onCreate, before the view attaches, because
        // onFirstViewAttach reads them to choose the first fragment. A value of -1 means the extra
        // is missing, so a real id of -1 also reads as null.
        presenter.id = intent?.getLongExtra("id", -1L)?.takeIf { it != -1L }
        // Uses the version-aware lookup defined at the end of this file.
        presenter.combination = intent?.getParcelableCompat("payment_combination")
        presenter.confirmation = intent?.getParcelableCompat("payment_confirmation")
        presenter.paymentMethod = intent?.getStringExtra("payment_method")
        presenter.orderId = intent?.getLongExtra("order_id", -1L)?.takeIf { it != -1L }
        presenter.subscriptionPaymentId =
            intent?.getLongExtra("payment_id", -1L)?.takeIf { it != -1L }
        presenter.paymentResult = intent?.getParcelableCompat("payment_result")

        binding = ActivityMarketPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onNavigationAction(action: PurchaseNavigationAction) {
        presenter.processNavigationAction(action)
    }

    override fun showInitFragment(fragment: Fragment) {
        // allowStateLoss lets the commit run even after the state has been saved, but the change
        // can then be lost on restore.
        supportFragmentManager.commit(allowStateLoss = true) {
            // Adds the fragment to the container without removing anything; because the command
            // runs only once, a recreated activity does not add it a second time.
            add(R.id.containerLayout, fragment)
        }
    }

    override fun pushFragment(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.commit(allowStateLoss = true) {
            // Replace removes the current fragment; unless addToBackStack is true, Back cannot
            // return to it.
            replace(R.id.containerLayout, fragment)

            if (addToBackStack) {
                addToBackStack(null)
            }
        }
    }

    override fun close() {
        finish()
    }

    override fun setResult(link: Link) {
        val intent = Intent()
        intent.putExtra("link", link)
        // The caller receives the link with RESULT_OK, and finish ends the flow at once.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}

// Typed parcelable lookup on API 33+, legacy lookup below it
@Suppress("DEPRECATION")
private inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String): T? {
    // The typed overload exists from API 33; below that level, the untyped call's result is cast
    // to T through type inference.
    return if (Build.VERSION.SDK_INT >= 33) {
        getParcelableExtra(key, T::class.java)
    } else {
        getParcelableExtra(key)
    }
}
