/*
 * Hosts the purchase flow in a single fragment container and acts as PurchasePresenter's Moxy
 * view. Subscreens send navigation actions here, and the presenter answers through its view state
 * by swapping fragments, returning a link or finishing.
 */
package ru.drarerex.sim.ui.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.Link
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.ActivitySimPurchaseBinding
import ru.drarerex.sim.model.PurchaseNavigationAction

class PurchaseActivity : MvpAppCompatActivity(), IPurchaseActivity, IPurchaseNavigation {

    private var binding: ActivitySimPurchaseBinding? = null

    /**
     * Koin supplies the presenter, and moxyPresenter keeps it across configuration changes, so
     * onFirstViewAttach runs only once for the whole flow.
     */
    private val presenter: PurchasePresenter by moxyPresenter { get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimPurchaseBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun onNavigationAction(action: PurchaseNavigationAction) {
        presenter.processNavigationAction(action)
    }

    override fun showInitFragment(fragment: Fragment) {
        // A filled container means the fragment was restored, so the call is ignored instead of
        // adding a second fragment on top.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) != null) return
        supportFragmentManager
            .beginTransaction()
            .add(R.id.containerLayout, fragment)
            .commit()
    }

    /**
     * replace removes the current fragment, and no back-stack entry is recorded.
     */
    override fun pushFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .commit()
    }

    /**
     * Returns RESULT_OK with the link under the "link" extra, even when the link is null, then
     * finishes.
     */
    override fun setResult(link: Link?) {
        val intent = Intent()
        intent.putExtra("link", link)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun close() {
        finish()
    }

    companion object {

        fun makeIntent(context: Context): Intent {
            return Intent(context, PurchaseActivity::class.java)
        }
    }
}
