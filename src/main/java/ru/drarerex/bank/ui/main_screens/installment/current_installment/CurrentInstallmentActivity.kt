/*
 * Hosts the current-installment flow. It copies the account id, installment count and product type
 * from its launch intent into a Moxy presenter obtained from Koin, inflates a layout whose
 * container holds the screens, and carries out the presenter's fragment commands. Child screens
 * report navigation through onNavigationAction, which goes to the presenter and comes back as
 * pushFragment. The first screen arrives through showInitFragment.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankCurrentInstallmentBinding
import ru.drarerex.bank.model.CurrentInstallmentNavigationAction

class CurrentInstallmentActivity : MvpAppCompatActivity(), ICurrentInstallmentActivity,
        ICurrentInstallmentNavigation {

    private val presenter by moxyPresenter {
        get<CurrentInstallmentPresenter>()
    }

    private var binding: ActivityBankCurrentInstallmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter fields are set here, before Moxy attaches the view and runs
        // onFirstViewAttach, which reads them. A missing extra becomes an empty string or -1.
        presenter.creditAccountId = intent.getStringExtra(EXTRA_ID) ?: ""
        presenter.installmentsCount = intent.getIntExtra(EXTRA_INSTALLMENT_COUNT, -1)
        presenter.productType = intent.getStringExtra(EXTRA_PRODUCT_TYPE) ?: ""

        binding = ActivityBankCurrentInstallmentBinding.inflate(layoutInflater)

        setContentView(binding?.root)
    }

    override fun onNavigationAction(action: CurrentInstallmentNavigationAction) {
        presenter.processNavigationAction(action)
    }

    override fun pushFragment(fragment: Fragment) {
        // Replace plus a back stack entry lets Back return to the screen that was shown before the
        // push.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.containerLayout, fragment)
                .addToBackStack(null)
                .commit()
    }

    override fun showInitFragment(fragment: Fragment) {
        // This is added without a back stack entry, so Back from the first screen leaves the
        // activity instead of showing an empty container.
        supportFragmentManager
                .beginTransaction()
                .add(R.id.containerLayout, fragment)
                .commit()
    }

    override fun showSessionEnd() {
        finish()
    }

    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_INSTALLMENT_COUNT = "count"
        private const val EXTRA_PRODUCT_TYPE = "type"

        /**
         * The keys must match the ones onCreate reads; a null installmentCount yields the -1
         * default there.
         */
        fun makeIntent(
                context: Context,
                id: String,
                installmentCount: Int?,
                productType: String,
        ) = Intent(context, CurrentInstallmentActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_INSTALLMENT_COUNT, installmentCount)
                .putExtra(EXTRA_PRODUCT_TYPE, productType)
    }

}
