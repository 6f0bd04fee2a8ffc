/*
 * Runs the sign-in step where the user types a confirmation code, as a passive Moxy view driven by
 * a Koin-provided presenter. Keypad digits, backspace, taps on the action row, metadata retries,
 * the tech support item and dialog results all go to the presenter. The presenter calls back into
 * the bind and show methods to render the countdown, the typed code, the sending and metadata
 * states, and the screen texts. The binding is only valid between onCreateView and onDestroyView,
 * so the presenter's timer is stopped when the view is destroyed and checked again once a new view
 * is created.
 */
package ru.drarerex.auth.ui.sign_in.code_enter

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthSignInCodeEnterBinding
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthPhoneConfirmMetadata
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class SignInCodeEnterFragment : MvpAppCompatFragment(),
    ISignInCodeEnterFragment, ISignInSubscreen {

    companion object {
        /**
         * Stores the optional error message under the "error_message" key, which onCreate reads
         * back; a null message stays null.
         */
        fun newInstance(
            errorMessage: String? = null,
        ): SignInCodeEnterFragment {
            val fragment = SignInCodeEnterFragment()
            fragment.arguments = bundleOf(
                "error_message" to errorMessage
            )
            return fragment
        }
    }

    /**
     * Moxy builds the presenter through this lambda, which resolves SignInCodeEnterPresenter from
     * Koin.
     */
    private val presenter by moxyPresenter {
        get<SignInCodeEnterPresenter>()
    }

    private var _binding: FragmentAuthSignInCodeEnterBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, so every view callback from
     * the presenter must arrive inside that window.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment results sent under this key are passed straight to the presenter's dialog
        // handler.
        setFragmentResultListener(
            "auth_sign_in_phone_confirm",
            presenter::processDialogResult
        )
        // Runs on every onCreate, but the arguments are fixed by newInstance, so the presenter
        // always gets the same value.
        presenter.errorMessage = arguments?.getString("error_message")
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthSignInCodeEnterBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        // Stopping the timer together with clearing the binding keeps countdown ticks from
        // reaching bindTimer while there is no view; checkTimer in onViewCreated starts the check
        // again.
        presenter.destroyTimer()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_auth_sign_in, menu)
        // Only the tech support item is set visible here; the other items keep whatever visibility
        // the menu resource gives them.
        menu.findItem(R.id.item_tech_support).isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_tech_support) {
            presenter.processTechSupportClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.digitalKeyboardView.setOnInput(presenter::processInput)
        binding.digitalKeyboardView.setOnBackspace(presenter::processBackspace)
        binding.actionLayout.setOnClickListener { presenter.confirmPhone() }
        binding.metadataStateView.onRetryClick = presenter::processMetadataRetryClick
        // Called after the listeners are attached, so a recreated view gets the current timer
        // state at once.
        presenter.checkTimer()
    }

    override fun back() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun makeNavigationAction(action: SignInNavigationAction) {
        getSignInNavigation(this)?.onNavigationAction(action)
    }

    /**
     * When both values are non-null, the countdown is shown, the action row is disabled and its
     * text and arrow turn grey. When either value is null, the timer text is cleared and the
     * action row is enabled again. For example, 1 minute 5 seconds picks auth_timer_2 because
     * seconds is below 10.
     */
    override fun bindTimer(minutes: Int?, seconds: Int?) {
        if (minutes != null && seconds != null) {
            binding.timerTextView.text = if (seconds >= 10) {
                getString(R.string.auth_timer, minutes, seconds)
            } else {
                getString(R.string.auth_timer_2, minutes, seconds)
            }
            binding.codeDoNotDeliveryTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.grey_a4b1c2)
            )
            binding.actionLayout.isEnabled = false
            ImageViewCompat.setImageTintList(
                binding.arrowImageView,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.grey_A9B0C3)
                )
            )
        } else {
            binding.timerTextView.text = ""
            binding.codeDoNotDeliveryTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b)
            )
            binding.actionLayout.isEnabled = true
            ImageViewCompat.setImageTintList(
                binding.arrowImageView,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.black_000000)
                )
            )
        }
    }

    override fun clearCode() {
        binding.inputEditText.setText(null)
        binding.inputEditText.setText("")
    }

    override fun showCodeSendingState(loadingState: LoadingState, errorText: String?) {
        // Only LOADING shows the spinner; NONE and ERROR both map to NOT_LOADING.
        binding.actionStateView.state = when (loadingState) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }
        binding.errorTextView.text = errorText
        // The error line and the red input colour appear only for ERROR with a non-null text. In
        // every other case the line is made invisible, so it still takes up its layout space.
        if (loadingState == LoadingState.ERROR && errorText != null) {
            binding.errorTextView.visible()
            binding.inputEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_FE6B74))
        } else {
            binding.errorTextView.invisible()
            binding.inputEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
        }
        // An ERROR without text is treated as a connection failure and shown as a toast. The toast
        // is skipped while the presenter is restoring view state, so a recreated view does not
        // repeat it.
        if (
            loadingState == LoadingState.ERROR
            && errorText == null
            && !presenter.isInRestoreState(this)
        ) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    override fun showInput(code: String?) {
        binding.inputEditText.setText(code)
    }

    override fun showMetadata(metadata: AuthPhoneConfirmMetadata) {
        binding.titleTextView.text = metadata.title
        binding.subtitleTextView.text = metadata.subtitle
        // When onFail is null, the text is set to null and the line shows empty.
        binding.codeDoNotDeliveryTextView.text = metadata.onFail?.title
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorText: String?) {
        binding.metadataStateView.errorText = errorText
        // This when has no else branch, so adding a new LoadingState value will not compile until
        // a branch is added here.
        binding.metadataStateView.state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

}
