/*
 * Hosts the PIN-change flow as a container of fragments whose navigation is decided by
 * ChangePinPresenter. Child screens send a ChangePinNavigationAction to onMakeNavigationAction.
 * The presenter picks the outcome and calls back through its view state into showInitFragment,
 * pushFragment, performBack, showSessionEnd or processChangePin. The first fragment is added
 * without a back stack entry, while later ones replace it and are stacked.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.inject
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankChangePinBinding
import ru.drarerex.bank.model.ChangePinNavigationAction
import ru.drarerex.core.model.entity.ResultType

class ChangePinActivity : MvpAppCompatActivity(), IChangePinActivity, IChangePinNavigation {

    private var binding: ActivityBankChangePinBinding? = null
    private val presenter by moxyPresenter { inject<ChangePinPresenter>().value }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBankChangePinBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
    }

    override fun showSessionEnd() {
        finish()
    }

    override fun showInitFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.containerLayout, fragment)
            .commit()
    }

    override fun performBack() {
        finish()
    }

    override fun processChangePin(resultType: ResultType) {
        // The caller reads the outcome from the RESULT_TYPE_EXTRA extra of the OK result, and the
        // activity closes right after.
        setResult(RESULT_OK, Intent().putExtra(RESULT_TYPE_EXTRA, resultType))
        finish()
    }

    override fun onMakeNavigationAction(navigationAction: ChangePinNavigationAction) {
        // The activity decides nothing itself: the presenter answers by calling one of this
        // class's view methods.
        presenter.processNavigationAction(navigationAction)
    }

    override fun pushFragment(fragment: Fragment) {
        // Replacing and adding to the back stack lets system back return to the previous step,
        // unlike the initial add in showInitFragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {

        const val RESULT_TYPE_EXTRA = "result_type"

        fun makeIntent(context: Context) = Intent(context, ChangePinActivity::class.java)
    }

}
