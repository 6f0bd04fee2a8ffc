/*
 * Runs the sign-up flow as one activity whose fragment container is driven by view-model events.
 * The activity observes the view model's live data and turns each event into a fragment
 * transaction, a screen switch, a dialog or an error display. Fragments report user choices
 * through onNavigationAction, which forwards them to the view model, so navigation decisions stay
 * there and the activity only carries them out. An optional GorodAction arrives in the launching
 * intent under "gorod_action", is passed to the view model as a parameter, and comes back in the
 * events that open the main or sign-in screen. Back presses go through a callback that may refuse
 * to act, depending on the fragment back stack.
 */
package ru.drarerex.auth.ui.sign_up

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.ActivityAuthSignUpBinding
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.compose.TechSupportAlert
import ru.drarerex.auth.ui.sign_in.SignInActivity
import ru.drarerex.auth.ui.sign_up.confirm_password.ConfirmPasswordFragment
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.routers.IAppRouter
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView

internal class SignUpActivity : AppCompatActivity(), ISignUpNavigation {

    private lateinit var binding: ActivityAuthSignUpBinding
    /**
     * The view model gets the GorodAction extra, or null when the intent has none. The API-level
     * branch only picks the typed getParcelableExtra overload available from Android 13.
     */
    private val viewModel: SignUpViewModel by viewModel {
        parametersOf(
            intent?.let {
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
    /**
     * Held as Compose state so that changing it recomposes the content set in
     * showCallCenterDialog, which hides or shows the alert.
     */
    private var showTechSupportDialog: MutableState<Boolean> = mutableStateOf(false)

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When back is refused, the press is still consumed and nothing happens, because this
            // enabled callback intercepts the dispatcher.
            if (isBackAllowed()) {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        }
    }

    // Back is blocked while the entry below the top of the back stack is the confirm password screen.
    private fun isBackAllowed(): Boolean {
        var allowBack = true

        val confirmPasswordFragmentName = ConfirmPasswordFragment::class.java.simpleName
        // Example: with entries [A, ConfirmPasswordFragment, C], the count is 3 and index 1 is
        // checked. Its name matches, so back is refused. Entry names come from pushFragment, which
        // uses the fragment's simple class name.
        if (supportFragmentManager.backStackEntryCount >= 2) {
            val previousFragmentName = supportFragmentManager
                .getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 2)
                .name
            if (confirmPasswordFragmentName == previousFragmentName) {
                allowBack = false
            }
        }

        return allowBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthSignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()

        // The retry action on the state view is handed straight to the view model.
        binding.stateView.onRetryClick = viewModel::processRetryClick

        binding.fatalErrorCloseButton.setOnClickListener {
            finish()
        }

        // Registered with this activity as lifecycle owner, so the callback follows the activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Each observer is tied to this activity's lifecycle, so its events reach the UI only
        // while the activity is active.
        viewModel.metadataLoadingState.observe(this, this::showMetadataLoadingState)
        viewModel.metadataErrorMessage.observe(this, this::showMetadataErrorMessage)
        viewModel.fatalError.observe(this, this::showFatalError)
        viewModel.openInitialEvent.observe(this, this::showInitFragment)
        viewModel.openEvent.observe(this, this::pushFragment)
        viewModel.openMain.observe(this, this::openMain)
        viewModel.callCenter.observe(this, this::showCallCenterDialog)
        viewModel.openSignIn.observe(this, this::openSignIn)
        viewModel.performBack.observe(this) { performBack() }
        viewModel.popBackStack.observe(this, this::popBackStack)
    }

    private fun showInitFragment(fragment: Fragment) {
        // Clears every back stack entry before the first screen is shown. If a fragment is still
        // in the container after the pop, such as one added earlier without a back stack entry,
        // the new fragment is not added.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.containerLayout, fragment)
                .commit()
        }
    }

    /**
     * Each pushed screen replaces the current one and gets a back stack entry named after its
     * class, which isBackAllowed relies on.
     */
    private fun pushFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    private fun openMain(gorodAction: GorodAction) {
        // The router builds the intent, and this activity does not call finish here.
        startActivity(appRouter.getClearTaskMainActivity(this, gorodAction))
    }

    private fun showCallCenterDialog(phone: String) {
        // Set to true before setContent so that a repeated call shows the alert again after an
        // earlier dismissal.
        showTechSupportDialog.value = true
        binding.alertComposeView.setContent {
            if (showTechSupportDialog.value) {
                TechSupportAlert(
                    phone,
                    onCancel = {
                        showTechSupportDialog.value = false
                    },
                    onCall = {
                        this@SignUpActivity.startDialActivity(phone)
                        showTechSupportDialog.value = false
                    },
                )
            }
        }
    }

    private fun openSignIn(gorodAction: GorodAction) {
        // Finishing here keeps sign-up from staying below sign-in in the task.
        startActivity(SignInActivity.makeIntent(this, gorodAction))
        finish()
    }

    private fun performBack() {
        finish()
    }

    private fun popBackStack(count: Int) {
        // popBackStack is asynchronous, so the pops are queued and run later. A count of zero or
        // less pops nothing.
        for (i in 0 until count) {
            supportFragmentManager.popBackStack()
        }
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.stateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    private fun showMetadataErrorMessage(errorMessage: String) {
        binding.stateView.errorText = errorMessage
    }

    private fun showFatalError(data: ResultModal) {
        binding.fatalErrorLayout.visible()
        binding.fatalErrorTitleTextView.text = data.title
        // A null body shows as empty text, and the converted HTML is trimmed of surrounding
        // whitespace.
        binding.fatalErrorSubtitleTextView.text = fromHtml(this, data.body ?: "").trim()
    }

    override fun onNavigationAction(action: SignUpNavigationAction) {
        viewModel.processNavigationAction(action)
    }

    companion object {

        /**
         * A null gorodAction is still put as the extra, which the view model parameter then reads
         * back as null.
         */
        fun makeIntent(context: Context, gorodAction: GorodAction?): Intent {
            return Intent(context, SignUpActivity::class.java)
                .putExtra("gorod_action", gorodAction)
        }
    }
}
