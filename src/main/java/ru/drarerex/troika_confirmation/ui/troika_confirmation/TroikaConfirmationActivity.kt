/*
 * Runs a multi-step card confirmation flow inside one fragment container and leaves the decisions
 * to a presenter taken from Koin. Child screens report what they need through onNavigationAction.
 * The presenter answers by calling pushFragment, showInitFragment, showMetadataLoadingState or one
 * of the showSuccess overloads. Back presses either pop one step or close the screen. A success
 * sets RESULT_OK with a single extra and finishes.
 */
package ru.drarerex.troika_confirmation.ui.troika_confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaBindingResultModal
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.troika_confirmation.R
import ru.drarerex.troika_confirmation.databinding.ActivityTroikaConfirmationBinding
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction
import ru.drarerex.troika_confirmation.ui.user_data.UserDataFragment

internal class TroikaConfirmationActivity: MvpAppCompatActivity(), ITroikaConfirmationNavigation, ITroikaConfirmationActivity {
    companion object {
        fun makeIntent(context: Context): Intent {
            return Intent(context, TroikaConfirmationActivity::class.java)
        }
    }

    /**
     * moxyPresenter keeps the presenter across recreation of the activity, so metadata loading
     * starts only on the first view attach.
     */
    private val presenter by moxyPresenter { getKoin().get<TroikaConfirmationPresenter>() }

    /**
     * Set in onCreate; every later use forces it non-null, so those methods must not run before
     * onCreate.
     */
    private var binding: ActivityTroikaConfirmationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTroikaConfirmationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Passing this ties the callback to the activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Retry reloads metadata, which shows the first step again on success.
        binding!!.stateView.onRetryClick = { presenter.processRetryClick() }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Close the screen instead of going back to the first entry or to the user data step
            val index = supportFragmentManager.backStackEntryCount - 2
            // With back stack entries [UserDataFragment, TroikaNumberFragment], index 0 is
            // UserDataFragment, so the screen closes. With [TroikaNumberFragment,
            // StationsFragment], it pops to the number step. A single entry gives index -1 and
            // also closes.
            if (index < 0 || supportFragmentManager.getBackStackEntryAt(index).name == UserDataFragment::class.java.getSimpleName()) {
                finish()
                return
            }

            supportFragmentManager.popBackStack()
        }
    }

    override fun onNavigationAction(action: TroikaConfirmationNavigationAction) {
        presenter.processNavigationAction(action)
    }

    /**
     * The back stack entry name is the fragment's simple class name, which the back handler
     * compares against.
     */
    override fun pushFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentLayout, fragment)
            .addToBackStack(fragment::class.java.simpleName)
            .commit()
    }

    override fun showInitFragment(fragment: Fragment) {
        // Skips the add when the container already holds a fragment, so a repeated metadata
        // success does not stack a second initial step.
        if (supportFragmentManager.findFragmentById(R.id.contentLayout) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentLayout, fragment)
                .addToBackStack(fragment::class.java.simpleName)
                .commit()
        }
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        binding!!.stateView.errorText = (errorMessage)
        binding!!.stateView.state = (when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        })
    }

    override fun showSuccess(modal: TroikaBindingResultModal) {
        // The caller reads the result from the "modal_data" extra; finish returns it immediately.
        setResult(RESULT_OK, Intent().apply { putExtra("modal_data", modal) })
        finish()
    }

    override fun showSuccess(number: String) {
        // This overload instead puts the plain card number under "card_number".
        setResult(RESULT_OK, Intent().apply { putExtra("card_number", number) })
        finish()
    }
}
