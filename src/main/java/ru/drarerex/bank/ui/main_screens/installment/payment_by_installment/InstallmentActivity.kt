/*
 * Hosts the installment payment flow as a stack of fragments in containerLayout and hands the
 * installment id from its launch intent to InstallmentPresenter. Navigation actions from child
 * fragments go to the presenter, which calls back into showInitFragment or pushFragment. The flow
 * ends through processInstallmentResult or processInstallmentError, which set an activity result
 * and finish. showSessionEnd finishes with no result.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankInstallmentBinding
import ru.drarerex.bank.model.InstallmentNavigationAction
import ru.drarerex.bank.model.InstallmentSuccessData
import ru.drarerex.core.model.entity.ResultType

class InstallmentActivity : MvpAppCompatActivity(), IInstallmentActivity, IInstallmentNavigation {

    companion object {

        /**
         * The "id" extra is read back in onCreate, where a null id becomes an empty string.
         */
        fun makeIntent(context: Context, id: String?): Intent {
            return Intent(context, InstallmentActivity::class.java)
                .putExtra("id", id)
        }
    }

    private val presenter by moxyPresenter {
        get<InstallmentPresenter>()
    }

    private lateinit var binding: ActivityBankInstallmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is set on every onCreate, including after recreation, so the presenter always holds
        // the id from the current intent.
        presenter.id = intent?.getStringExtra("id").orEmpty()
        binding = ActivityBankInstallmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onNavigationAction(action: InstallmentNavigationAction) {
        presenter.processNavigationAction(action)
    }

    override fun processInstallmentError() {
        // Success and error both return RESULT_OK, so the caller must tell them apart by the
        // "result_type" extra.
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("result_type", ResultType.ERROR))
        finish()
    }

    override fun processInstallmentResult(data: InstallmentSuccessData) {
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("result_type", ResultType.SUCCESS)
            .putExtra("modal_data", data))
        finish()
    }

    override fun pushFragment(fragment: Fragment) {
        // replace plus addToBackStack lets Back return to the previous step instead of closing the
        // activity.
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun showInitFragment(fragment: Fragment) {
        // The first fragment is added without a back stack entry, so Back cannot pop it and leave
        // an empty container.
        supportFragmentManager.beginTransaction()
            .add(R.id.containerLayout, fragment)
            .commit()
    }

    override fun showSessionEnd() {
        finish()
    }
}
