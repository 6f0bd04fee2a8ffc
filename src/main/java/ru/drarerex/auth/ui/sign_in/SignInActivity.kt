/*
 * Hosts the sign-in flow in one fragment container and turns events from SignInViewModel into UI
 * work: fragment transactions, activity launches, a Compose alert, a confirmation dialog and
 * toasts. The view model is created with the GorodAction read from the launching intent. Child
 * fragments report navigation through onNavigationAction, which forwards it to the view model.
 * Observers are registered in onCreate only after the binding is set, so handlers that use the
 * binding find it ready. The companion builds intents that store the action under the same
 * "gorod_action" key that is read here.
 */
package ru.drarerex.auth.ui.sign_in

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.ActivityAuthSignInBinding
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.compose.TechSupportAlert
import ru.drarerex.auth.ui.sign_up.SignUpActivity
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.routers.IAppRouter
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.toast

internal class SignInActivity : AppCompatActivity(), ISignInNavigation {
    /**
     * The factory lambda runs on first access in onCreate and passes the intent's action, possibly
     * null, as the view model's parameter.
     */
    private val viewModel: SignInViewModel by viewModel {
        parametersOf(
            intent?.let {
                // From API 33 the typed overload is used; older versions fall back to the
                // deprecated untyped call with the same key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("gorod_action", GorodAction::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<GorodAction>("gorod_action")
                }
            }
        )
    }
    private val appRouter: IAppRouter by inject()
    private lateinit var binding: ActivityAuthSignInBinding

    /**
     * Compose state read inside setContent; setting it to false recomposes without the alert, so
     * one content block both shows and hides the dialog.
     */
    private var showTechSupportDialog = mutableStateOf(false)

    /**
     * Only the positive button reaches the view model; cancel just dismisses the dialog.
     */
    private fun showSignOutConfirmation() {
        AlertDialog.Builder(this)
            .setTitle(R.string.auth_account_exit)
            .setMessage(R.string.auth_account_exit_confirm)
            .setPositiveButton(R.string.button_exit_2) { _, _ -> viewModel.processSignOutConfirm() }
            .setNegativeButton(R.string.button_cancel) { _, _ -> }
            .show()
    }

    private fun performBack() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before the observers below, because showCallCenterDialog writes into
        // binding.
        binding = ActivityAuthSignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()

        // Every handler is registered with this activity as lifecycle owner.
        viewModel.openInitialEvent.observe(this) { fragment -> showInitFragment(fragment) }
        viewModel.openEvent.observe(this) { fragment -> pushFragment(fragment) }
        viewModel.openMain.observe(this) { gorodAction -> openMain(gorodAction) }
        viewModel.openIntro.observe(this) { gorodAction -> openIntro(gorodAction) }
        viewModel.callCenter.observe(this) { phone ->  showCallCenterDialog(phone) }
        viewModel.openSignUp.observe(this) { gorodAction -> openSignUp(gorodAction) }
        viewModel.exit.observe(this) { showSignOutConfirmation() }
        viewModel.performBack.observe(this) { performBack() }
        viewModel.popBackStack.observe(this) { times -> popBackStack(times) }
        viewModel.error.observe(this) { msg -> showError(msg) }
    }

    /**
     * Open main screen.
     * @param gorodAction to perform after entering the main screen.
     */
    private fun openMain(gorodAction: GorodAction?) {
        // The pending gorodAction is handed on unchanged so the next screen can carry it out.
        startActivity(appRouter.getClearTaskMainActivity(this@SignInActivity, gorodAction))
    }

    /**
     * Open intro screen.
     * @param gorodAction to perform after entering the intro screen.
     */
    private fun openIntro(gorodAction: GorodAction?) {
        startActivity(appRouter.getClearTaskIntroActivity(this@SignInActivity, gorodAction))
    }

    /**
     * Shows call center dialog.
     * @param phone to dial.
     */
    private fun showCallCenterDialog(phone: String) {
        // Set before setContent so the first composition shows the alert; a repeated call replaces
        // the content with the new phone number.
        showTechSupportDialog.value = true
        binding.alertComposeView.setContent {
            if (showTechSupportDialog.value) {
                TechSupportAlert(
                    contentText = phone,
                    onCancel = { showTechSupportDialog.value = false },
                    onCall = {
                        startDialActivity(phone)
                        showTechSupportDialog.value = false
                    }
                )
            }
        }
    }

    /**
     * A null message falls back to the generic connection error text.
     */
    private fun showError(msg: String?) = toast(msg ?: getString(R.string.toast_connection_error))

    /**
     * Show init fragment at launch.
     * @param fragment that should be shown first.
     */
    private fun showInitFragment(fragment: Fragment) {
        // Adds only into an empty container, so a fragment already there, such as one restored on
        // recreation, is not covered by a second initial fragment.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.containerLayout, fragment)
                .commit()
        }
    }

    /**
     * Open fragment.
     * @param fragment to open.
     */
    private fun pushFragment(fragment: Fragment) {
        // Each pushed subscreen gets a back stack entry, while the initial fragment has none, so
        // popping can never empty the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Pops the back stack [times] times.
     */
    private fun popBackStack(times: Int) {
        // Each pop is queued, not run immediately.
        for (i in 0 until times) {
            // A times value of zero or less pops nothing; times = 2 returns two subscreens back.
            supportFragmentManager.popBackStack()
        }
    }

    private fun openSignUp(gorodAction: GorodAction?) {
        startActivity(SignUpActivity.makeIntent(this@SignInActivity, gorodAction))
        // Finishing removes sign-in, so going back from sign-up does not return here.
        finish()
    }

    override fun onNavigationAction(action: SignInNavigationAction) {
        viewModel.processNavigationAction(action)
    }

    companion object {
        fun makeIntent(
            context: Context,
            gorodAction: GorodAction?,
        ): Intent {
            // A null gorodAction is stored as a null extra and read back as null.
            return Intent(context, SignInActivity::class.java)
                .putExtra("gorod_action", gorodAction)
        }

        fun makeIntentClearTask(
            context: Context,
            gorodAction: GorodAction?,
        ): Intent {
            // NEW_TASK together with CLEAR_TASK clears the existing task, so sign-in becomes its
            // only activity.
            return Intent(context, SignInActivity::class.java)
                .putExtra("gorod_action", gorodAction)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}
