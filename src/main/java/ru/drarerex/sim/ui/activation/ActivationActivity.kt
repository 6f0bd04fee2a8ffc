/*
 * Hosts the SIM activation flow in one fragment container. Fragments pass navigation actions in
 * through IActivationNavigation, and the activity forwards each one to the presenter. The
 * presenter then calls back into this activity to push a fragment, open a support screen or finish
 * with a result. The chosen activation type is returned through setResult, so the caller must
 * start this activity for a result to receive it.
 */
package ru.drarerex.sim.ui.activation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.SimActivationType
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.ILivetexRouter
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.ActivitySimActivationBinding
import ru.drarerex.sim.model.ActivationNavigationAction

class ActivationActivity : MvpAppCompatActivity(), IActivationActivity, IActivationNavigation {

    companion object {

        fun makeIntent(context: Context): Intent {
            return Intent(context, ActivationActivity::class.java)
        }
    }

    private lateinit var binding: ActivitySimActivationBinding

    /**
     * Koin supplies the presenter inside moxyPresenter, so Moxy keeps the same instance across
     * configuration changes instead of making a new one with each activity.
     */
    private val presenter by moxyPresenter {
        get<ActivationPresenter>()
    }

    private val livetexRouter: ILivetexRouter by inject()
    private val helpRouter:    IHelpRouter    by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onNavigationAction(action: ActivationNavigationAction) {
        presenter.processNavigationAction(action)
    }

    override fun openFeedBack() {
        startActivity(helpRouter.getFeedBackActivity(this@ActivationActivity))
    }

    override fun openLivetex() {
        startActivity(livetexRouter.getLivetexActivity(this@ActivationActivity))
    }

    override fun processActivation(type: SimActivationType) {
        val intent = Intent().apply {
            // The caller reads the chosen type from the "sim_activation" extra, so both sides must
            // use this exact key.
            putExtra("sim_activation", type)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun pushFragment(fragment: Fragment) {
        // Because of replace plus addToBackStack, Back returns to the previous subscreen before it
        // leaves the activity.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun showInitFragment(fragment: Fragment) {
        // After recreation the FragmentManager has already restored the fragment in the container,
        // so this check stops a second initial screen from being added on top of it.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) != null) return
        supportFragmentManager
            .beginTransaction()
            .add(R.id.containerLayout, fragment)
            .commit()
    }
}
