/*
 * Hosts the Maxima flow in one fragment container and carries out the screen changes its presenter
 * asks for. The launch id is handed to the presenter in onCreate. Subscreens send their actions to
 * onNavigationAction, which passes them to the presenter. The presenter answers with
 * showInitFragment, pushFragment, close, or one of the two result methods. The result methods
 * return an Intent to the caller, keyed "link" on cancel or "success_modal" on success, and then
 * finish the activity.
 */
package ru.drarerex.maxima.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.MaximaWifiSuccessInfo
import ru.drarerex.maxima.R
import ru.drarerex.maxima.databinding.ActivityMaximaBinding
import ru.drarerex.maxima.ui.model.MaximaNavigationAction

class MaximaActivity : MvpAppCompatActivity(), IMaximaActivity, IMaximaNavigation {

    companion object {
        private const val EXTRA_ID = "id"

        fun makeIntent(context: Context, id: Long) = Intent(context, MaximaActivity::class.java).putExtra(EXTRA_ID, id)
    }

    private var binding: ActivityMaximaBinding? = null
    private val presenter by moxyPresenter { getKoin().get<MaximaPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getLongExtra gives -1 when the extra is missing, and takeIf turns that -1 into null, so
        // the presenter sees either a real id or null.
        presenter.id = intent?.getLongExtra(EXTRA_ID, -1).takeIf { it != -1L }

        binding = ActivityMaximaBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun showInitFragment(fragment: Fragment) {
        // If the container already holds a fragment, for example one restored after recreation,
        // the call is ignored so the first screen is not added a second time.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) != null) return
        supportFragmentManager.beginTransaction()
            .add(
                R.id.containerLayout,
                fragment
            )
            .commit()
    }

    override fun close() {
        finish()
    }

    override fun onNavigationAction(action: MaximaNavigationAction) {
        presenter.processNavigationAction(action)
    }

    /**
     * The new screen replaces the current one and is put on the back stack, so Back returns to the
     * earlier screen.
     */
    override fun pushFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.containerLayout,
                fragment
            )
            .addToBackStack(null)
            .commit()
    }

    override fun setResultCancel(link: Link) {
        setResult(
            Activity.RESULT_CANCELED,
            Intent().putExtra("link", link)
        )
        finish()
    }

    override fun setResultOk(info: MaximaWifiSuccessInfo) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("success_modal", info)
        )
        finish()
    }
}
