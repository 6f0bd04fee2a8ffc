/*
 * Hosts a replenishment flow for users who are not signed in, using one fragment container driven
 * by events from the view model. The view model gets the optional GorodAction extra when it is
 * created, and again through onNewIntent. The activity observes its events to add, replace or pop
 * fragments, open sign-in or sign-up, launch the NFC screen, show dialogs or finish. NFC results
 * and navigation actions from hosted fragments are passed back to the view model.
 */
package ru.drarerex.auth.ui.unauthorized_replenish

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.ActivityAuthUnauthorizedReplenishBinding
import ru.drarerex.auth.ui.sign_in.SignInActivity
import ru.drarerex.auth.ui.sign_up.SignUpActivity
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.utils.showDialogFragment

class UnauthorizedReplenishActivity : AppCompatActivity(), IMainNavigation {

    companion object {

        /**
         * Set true in onCreate and false in onDestroy. Because it lives in the companion, every
         * instance shares it, so destroying any instance clears it.
         */
        var isCreated = false

        fun makeIntent(context: Context, gorodAction: GorodAction? = null) =
            Intent(context, UnauthorizedReplenishActivity::class.java)
                .putExtra("gorod_action", gorodAction)

        /**
         * CLEAR_TOP removes the activities above an existing instance of this activity in the
         * task.
         */
        fun makeIntentClearTop(context: Context, gorodAction: GorodAction?) =
            makeIntent(
                context,
                gorodAction
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    private var binding: ActivityAuthUnauthorizedReplenishBinding? = null
    /**
     * Created lazily, so the GorodAction extra from the launch intent (or null) is read on first
     * access, which happens in onCreate while the observers are attached.
     */
    private val viewModel: UnauthorizedReplenishViewModel by viewModel {
        // The typed overload of getParcelableExtra is only available from API 33
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("gorod_action", GorodAction::class.java) as Parcelable?
            } else {
                intent.getParcelableExtra<Parcelable>("gorod_action")
            }
        )
    }
    private val troikaReplenishRouter: ITroikaReplenishRouter by inject()

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires.
     */
    private val nfcLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.processNfcResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAuthUnauthorizedReplenishBinding.inflate(layoutInflater)

        setContentView(binding!!.root)

        isCreated = true

        // These observers are tied to this activity's lifecycle, so events are delivered only
        // while it is at least started.
        viewModel.openInitialEvent.observe(this) { showInitFragment(it) }
        viewModel.openEvent.observe(this) { pushFragment(it) }
        viewModel.popEvent.observe(this) { popFragment() }
        viewModel.openSignUp.observe(this) { openSignUp() }
        viewModel.openSignIn.observe(this) { openSignIn() }
        viewModel.openNfc.observe(this) { openNfc() }
        viewModel.showDialogFragment.observe(this) { showDialogFragment(it) }
        viewModel.closeScreen.observe(this) { finish() }
    }

    override fun onDestroy() {
        isCreated = false
        super.onDestroy()
    }

    override fun onNavigationAction(action: MainNavigationAction) {
        viewModel.processNavigationAction(action)
    }

    /**
     * setIntent is not called, so getIntent still returns the original launch intent. The new
     * action goes straight to the view model instead.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val parcelableExtra: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("gorod_action", GorodAction::class.java)
        } else {
            intent.getParcelableExtra("gorod_action")
        }
        // The safe cast gives null when the extra is missing or is not a GorodAction.
        viewModel.processGorodAction(parcelableExtra as? GorodAction)
    }

    private fun openNfc() {
        nfcLauncher.launch(troikaReplenishRouter.getNfcActivity(this))
    }

    private fun openSignIn() {
        startActivity(SignInActivity.makeIntent(this, null))
    }

    private fun openSignUp() {
        startActivity(SignUpActivity.makeIntent(this, null))
    }

    private fun popFragment() {
        supportFragmentManager.popBackStack()
    }

    /**
     * The fragment is added to the back stack, so popFragment or the Back button returns to the
     * fragment it replaced.
     */
    fun pushFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun showInitFragment(fragment: Fragment) {
        // Skips the add when the container already holds a fragment, for example one restored by
        // the fragment manager after recreation, so the first screen is not stacked twice.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.containerLayout, fragment)
                .commit()
        }
    }
}
