/*
 * Hosts the purchase steps for one product. It reads the product id from its launch intent, hands
 * it to the presenter, and fills its container with the first step screen when the presenter
 * reports the next step. Fragments push later steps onto the back stack through pushFragment, and
 * errors appear as toasts.
 */
package ru.drarerex.market.ui.product_details.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.NextStep
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ActivityMarketKupiKuponStepsBinding
import ru.drarerex.market.ui.product_details.confirm.ConfirmFragment
import ru.drarerex.market.ui.product_details.payment.PaymentFragment

class ProductDetailsPurchaseActivity : MvpAppCompatActivity(),
    IProductDetailsPurchaseActivity, IProductDetailsPurchaseNavigation {

    private val presenter by moxyPresenter {
        get<ProductDetailsPurchasePresenter>()
    }

    private lateinit var binding: ActivityMarketKupiKuponStepsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMarketKupiKuponStepsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs before the view attaches in onStart, so the presenter has the id when it first
        // loads. A missing extra reads as -1 and becomes null, which skips loading.
        presenter.productId = intent.getLongExtra(PRODUCT_ID, -1).takeIf { it != -1L }
    }

    override fun showForm(data: NextStep, id: Long) {
        // Skips when the container already holds a fragment, such as one restored after recreation
        // while the queued showForm is replayed.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.containerLayout,
                    when {
                        // A confirmation step takes precedence; otherwise the payment screen is
                        // built from the combination.
                        data.confirmation != null -> {
                            ConfirmFragment.newInstance(
                                data.confirmation!!,
                                id
                            )
                        }

                        else -> {
                            PaymentFragment.newInstance(data.combination!!, id)
                        }
                    }
                )
                .commit()
        }
    }

    override fun pushFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun showError(message: String?) {
        // A null message falls back to the connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    companion object {
        private const val PRODUCT_ID = "product_id"

        fun makeIntent(context: Context, productId: Long) = Intent(context, ProductDetailsPurchaseActivity::class.java)
            .putExtra(PRODUCT_ID, productId)
    }
}
