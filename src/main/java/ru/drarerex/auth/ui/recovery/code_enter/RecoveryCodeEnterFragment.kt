/*
 * Shows the screen for entering a recovery code as a passive Moxy view. Keyboard input, backspace,
 * confirm and retry clicks, dialog results and the tech-support menu item are all forwarded to a
 * presenter taken from Koin. The presenter answers through the view methods, which show the input,
 * the resend timer, the screen texts and two separate loading states. The binding exists only
 * between onCreateView and onDestroyView. For that reason the presenter's timer is stopped when
 * the view is torn down and checked again in onViewCreated.
 */
package ru.drarerex.auth.ui.recovery.code_enter

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthRecoveryCodeEnterBinding
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.sign_in.ISignInNavigation
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRecoveryPhoneConfirmMetadata
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class RecoveryCodeEnterFragment : MvpAppCompatFragment(), IRecoveryCodeEnterFragment, ISignInSubscreen {

    private var _binding: FragmentAuthRecoveryCodeEnterBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so view callbacks must only
     * arrive while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Moxy keeps this presenter across view recreation; Koin is asked for an instance only when
     * Moxy creates one.
     */
    private val presenter by moxyPresenter { getKoin().get<RecoveryCodeEnterPresenter>() }

    override fun back() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Both values non-null means the countdown is running: the "not delivered" action is disabled
     * and greyed. Either value null means it has ended: the timer text is cleared and the action
     * is enabled with dark colours.
     */
    override fun bindTimer(minutes: Int?, seconds: Int?) {
        if (minutes != null && seconds != null) {
            // The format string is picked by the seconds value: 1 minute 15 seconds uses
            // auth_timer, while 1 minute 5 seconds uses auth_timer_2.
            if (seconds >= 10) {
                binding.timerTextView.text = getString(R.string.auth_timer, minutes, seconds)
            } else {
                binding.timerTextView.text = getString(R.string.auth_timer_2, minutes, seconds)
            }

            binding.codeDoNotDeliveryTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_a4b1c2))

            binding.actionLayout.isEnabled = false
            ImageViewCompat.setImageTintList(
                binding.arrowImageView,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.grey_A9B0C3))
            )
        } else {
            binding.timerTextView.text = ""

            binding.codeDoNotDeliveryTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))

            binding.actionLayout.isEnabled = true
            ImageViewCompat.setImageTintList(
                binding.arrowImageView,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black_000000))
            )
        }
    }

    override fun clearCode() {
        binding.inputEditText.setText(null)
        binding.inputEditText.setText("")
    }

    /**
     * Delegates to the interface's default lookup, which makeNavigationAction relies on; a null
     * result silently drops the action.
     */
    override fun getSignInNavigation(fragment: Fragment): ISignInNavigation? = super.getSignInNavigation(fragment)

    override fun makeNavigationAction(action: SignInNavigationAction) {
        getSignInNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the result of a dialog shown through showDialog reaches the
        // presenter along with its request key, even after the view is recreated.
        setFragmentResultListener("auth_recovery_phone_confirm") { requestKey, result ->
            presenter.processDialogResult(requestKey, result)
        }

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAuthRecoveryCodeEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        // Stops the timer here because its ticks call bindTimer, which would hit the now-null
        // binding.
        presenter.destroyTimer()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_auth_sign_in, menu)

        val itemTechSupport = menu.findItem(R.id.item_tech_support)
        itemTechSupport.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.item_tech_support) {
            presenter.processTechSupportClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.digitalKeyboardView.setOnInput {
            presenter.processInput(it)
        }

        binding.digitalKeyboardView.setOnBackspace {
            presenter.processBackspace()
        }

        binding.actionLayout.setOnClickListener {
            presenter.confirmPhone()
        }

        binding.metadataStateView.onRetryClick = {
            presenter.processMetadataRetryClick()
        }

        // Runs after all listeners are attached, so a timer resumed for a recreated view finds a
        // live binding.
        presenter.checkTimer()
    }

    override fun showCodeSendingState(state: LoadingState, error: String?) {
        // Only LOADING shows the spinner; ERROR and NONE both map to NOT_LOADING here, and the
        // error is shown through the text below.
        binding.actionStateView.state = when (state) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }

        binding.errorTextView.text = error

        // An error message appears only when one exists. Otherwise the text is made invisible
        // rather than gone and the input goes back to its normal colour.
        if (state == LoadingState.ERROR && error != null) {
            binding.errorTextView.visible()
            binding.inputEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_FE6B74))
        } else {
            binding.errorTextView.invisible()
            binding.inputEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
        }

        // An error without a message becomes a connection toast. It is skipped while Moxy replays
        // saved state, so the toast does not repeat on recreation.
        if (state == LoadingState.ERROR && error == null && !presenter.isInRestoreState(this)) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    override fun showInput(input: String?) {
        binding.inputEditText.setText(input)
    }

    override fun showMetadata(metadata: AuthRecoveryPhoneConfirmMetadata) {
        binding.titleTextView.text = metadata.title
        binding.subtitleTextView.text = metadata.subtitle
        // With no onFail data the text is set to null, leaving the label empty.
        binding.codeDoNotDeliveryTextView.text = metadata.onFail?.title
    }

    override fun showMetadataLoadingState(state: LoadingState, error: String?) {
        binding.metadataStateView.errorText = error
        // An exhaustive when: every LoadingState value needs its own branch here, unlike the else
        // used in showCodeSendingState.
        binding.metadataStateView.state = when (state) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    companion object {
        /**
         * Starts with an empty arguments Bundle; the screen needs no parameters.
         */
        fun newInstance() = RecoveryCodeEnterFragment().apply { arguments = Bundle() }
    }
}
