/*
 * Hosts the intro Compose screen and wires it to IntroViewModel, which is built from a parcelable
 * action read from the launching intent, with GorodAction.None as the fallback. Screen callbacks
 * become IntroViewAction calls on the view model. The view model's side effects come back here and
 * are turned into activity launches, toasts, dialogs, a market link, finish() or an in-app update.
 * For a StartUpdate effect, one of two result launchers is handed back to the view model, and its
 * result returns through processFlexibleUpdateResult or processImmediateUpdateResult.
 */
package com.miletra.gorod.ui.intro

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.DialogFragment
import com.miletra.gorod.R
import com.google.android.play.core.appupdate.AppUpdateManager
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.auth.ui.unauthorized_replenish.UnauthorizedReplenishActivity
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.routers.IAuthRouter
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.startMarketActivity
import ru.drarerex.core_ui.utils.toast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IntroActivity : AppCompatActivity() {

    companion object {
        /**
         * Writes the action under "gorod_action", the same key the viewModel block reads, so the
         * two keys must stay in sync.
         */
        fun makeIntent(context: Context, gorodAction: GorodAction? = null): Intent {
            return Intent(context, IntroActivity::class.java).putExtra("gorod_action", gorodAction)
        }

        /**
         * NEW_TASK together with CLEAR_TASK removes the existing activities of the task, so this
         * screen becomes its root.
         */
        fun makeIntentClearTask(context: Context, gorodAction: GorodAction? = null): Intent {
            return Intent(
                context,
                IntroActivity::class.java
            ).putExtra("gorod_action", gorodAction)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    private val authRouter by inject<IAuthRouter>()
    /**
     * The block runs on first access to viewModel, once intent is available, and reads the extra
     * as a plain Parcelable before passing it on.
     */
    private val viewModel by viewModel<IntroViewModel> {
        // The typed getParcelableExtra overload exists only from API 33, so older devices use the
        // deprecated untyped call.
        val gorodAction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("gorod_action", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("gorod_action")
        } ?: GorodAction.None

        parametersOf(gorodAction)
    }
    /**
     * Holds the dialog last passed to showDialog; while it is null, DismissDialog does nothing.
     */
    private var dialogFragment: DialogFragment? = null
    /**
     * Stays null until onCreate creates it, so startAppUpdate does nothing before then.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Both launchers are registered as property initializers because registerForActivityResult
     * must run before the activity reaches STARTED.
     */
    private val flexibleUpdateLauncher =
        registerForActivityResult(StartIntentSenderForResult()) {
            viewModel.processFlexibleUpdateResult(it)
        }
    private val immediateUpdateLauncher =
        registerForActivityResult(StartIntentSenderForResult()) {
            viewModel.processImmediateUpdateResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this)
        // Results sent under "splash_system_info" reach processDialogResult only while this
        // activity's lifecycle is at least STARTED.
        supportFragmentManager.setFragmentResultListener(
            "splash_system_info", this, viewModel::processDialogResult
        )
        setContent {
            ComposeStateContent(viewModel)
        }
    }

    @Composable
    private fun ComposeStateContent(viewModel: IntroViewModel) {
        val screenState by viewModel.collectAsState()

        viewModel.collectSideEffect {
            when (it) {
                is IntroSideEffect.OpenSignUp -> {
                    startActivity(authRouter.getSignUpActivity(this@IntroActivity, it.action))
                }

                is IntroSideEffect.OpenSignIn -> {
                    startActivity(authRouter.getSignInActivity(this@IntroActivity, it.action))
                }

                is IntroSideEffect.ShowError -> {
                    // A null message falls back to the generic connection error text.
                    toast(it.msg ?: getString(ru.drarerex.auth.R.string.toast_connection_error))
                }

                is IntroSideEffect.OpenUnauthorizedReplenish -> {
                    startActivity(UnauthorizedReplenishActivity.makeIntent(this@IntroActivity, it.action))
                }

                is IntroSideEffect.ShowUpdateDialog -> {
                    // Choosing "later" in the update dialog runs the system check again.
                    showUpdateDialog {
                        viewModel.systemAppCheck()
                    }
                }

                is IntroSideEffect.Exit -> {
                    finish()
                }

                is IntroSideEffect.ShowDialog -> {
                    showDialog(it.dialogFragment)
                }

                is IntroSideEffect.OpenMarket -> {
                    startMarketActivity()
                }

                is IntroSideEffect.DismissDialog -> {
                    dialogFragment?.dismiss()
                }

                is IntroSideEffect.StartUpdate -> {
                    // Code 100 selects the immediate update flow
                    val launcher = when (it.code) {
                        100 -> {
                            immediateUpdateLauncher
                        }

                        else -> {
                            // Any code other than 100, for example 0, goes through the flexible
                            // launcher.
                            flexibleUpdateLauncher
                        }
                    }

                    // The same code is passed as the update type, so the launcher and the update
                    // type stay matched.
                    viewModel.startAppUpdate(
                        updateLauncher = launcher,
                        updateType = it.code
                    )
                }
            }
        }

        IntroScreen(
            state = screenState,
            onBack = {
                viewModel.process(IntroViewAction.OnRetryClick)
            },
            onSkip = {
                finish()
            },
            onPage = {
                viewModel.process(IntroViewAction.OnCloseClick(it))
            },
            onCheck = {
                viewModel.process(IntroViewAction.OnSignInClick(it))
            },
            onNext = {
                viewModel.process(IntroViewAction.OnUnAuthorizedReplenishClick)
            }
        )
    }

    /**
     * The field is stored before the dialog is shown, so a later DismissDialog can reach it.
     */
    private fun showDialog(dialogFragment: DialogFragment) {
        this.dialogFragment = dialogFragment
        showDialogFragment(dialogFragment)
    }

    /**
     * Because the dialog can't be cancelled, it closes only through its positive button, which
     * installs the update, or its neutral button, which calls onLaterClick.
     */
    private fun showUpdateDialog(onLaterClick: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.app_in_app_update_dialog_title))
            .setMessage(getString(R.string.app_in_app_update_dialog_subtitle))
            .setPositiveButton(getString(R.string.app_in_app_update_dialog_btn_positive)) { _, _ ->
                startAppUpdate()
            }
            .setNeutralButton(getString(R.string.app_in_app_update_dialog_btn_neutral)) { _, _ ->
                onLaterClick()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * completeUpdate asks Play Core to install an update that has already downloaded; if the retry
     * in the catch block also throws, the exception leaves this method.
     */
    private fun startAppUpdate() {
        try {
            appUpdateManager?.completeUpdate()
        } catch (e: Exception) {
            // Retry once when the first attempt throws
            appUpdateManager?.completeUpdate()
        }
    }
}
