/*
 * Phone-number entry step of sign-in. Taps on the custom digit keyboard go to the presenter, which
 * owns the typed digits and pushes back the field text, the action button's enabled state and the
 * sending state. The MotionLayout container starts collapsed; tapping the field moves it to the
 * end state, and Back either collapses it and wipes the input or, when already collapsed, asks the
 * presenter to navigate back. Navigation actions go to the sign-in navigation found through
 * ISignInSubscreen, and dialogs are shown via the parent. A prefilled number from the arguments is
 * fed into the presenter in onCreate.
 */
package ru.drarerex.auth.ui.sign_in.phone_enter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthSignInPhoneEnterBinding
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class SignInPhoneEnterFragment : MvpAppCompatFragment(), ISignInPhoneEnterFragment,
    ISignInSubscreen {

    companion object {
        private const val KEY_PHONE_NUMBER = "phone_number"

        /**
         * A null number is stored as is and turned into an empty string in onCreate.
         */
        fun newInstance(phoneNumber: String? = null): SignInPhoneEnterFragment {
            return SignInPhoneEnterFragment().apply {
                arguments = bundleOf(KEY_PHONE_NUMBER to phoneNumber)
            }
        }
    }

    private var _binding: FragmentAuthSignInPhoneEnterBinding? = null
    private val binding get() = _binding!!

    private val presenter by moxyPresenter {
        get<SignInPhoneEnterPresenter>()
    }

    /**
     * Registered against viewLifecycleOwner in onViewCreated, so it stops intercepting Back once
     * the view is destroyed. Progress 0f means the container is at its start (collapsed) state.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.motionContainer.progress == 0f) {
                presenter.processBackPress()
            } else {
                binding.motionContainer.transitionToStart()
                // clearInput only resets the presenter's buffer and button state and never calls
                // showInput, so the field text has to be emptied here as well.
                presenter.clearInput()
                binding.inputEditText.setText("")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked.
        setHasOptionsMenu(true)

        val phoneNumber = arguments?.getString(KEY_PHONE_NUMBER) ?: ""
        // The prefill goes through the same 10-character limit as typing, so a longer value is
        // rejected whole and the field stays empty.
        presenter.processInput(phoneNumber)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAuthSignInPhoneEnterBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        binding.digitalKeyboardView.setOnInput { digit ->
            presenter.processInput(digit)
        }
        binding.digitalKeyboardView.setOnBackspace { presenter.processBackspace() }
        // Tapping the field expands the container; the Back callback above reverses this.
        binding.inputEditText.setOnClickListener { binding.motionContainer.transitionToEnd() }
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_auth_sign_in, menu)
        menu.findItem(R.id.item_tech_support).isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the tech-support item as handled; other items fall through to the
        // default handling.
        return if (item.itemId == R.id.item_tech_support) {
            presenter.processTechSupportClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun updateActionButton(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }

    override fun showDialog(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    override fun showInput(input: String) {
        binding.inputEditText.setText(input)
    }

    /**
     * Only LOADING shows the spinner, while NONE and ERROR both show the idle state. An ERROR with
     * text shows that text in red. An ERROR without text means a connection-type failure and shows
     * a toast instead.
     */
    override fun showPhoneSendingState(loadingState: LoadingState, errorText: String?) {
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        // The text is assigned even when it is hidden, so an old message never lingers for the
        // next error.
        binding.errorTextView.text = errorText
        if (loadingState == LoadingState.ERROR && errorText != null) {
            binding.errorTextView.visible()
            binding.inputEditText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_FE6B74
                )
            )
        } else {
            // invisible rather than gone keeps the error line's space, so the layout does not jump
            // when a message appears.
            binding.errorTextView.invisible()
            binding.inputEditText.setTextColor(Color.BLACK)
        }

        if (loadingState == LoadingState.ERROR && errorText == null) {
            // Moxy replays view commands when the view reattaches, and isInRestoreState is true
            // during that replay, so the toast is not shown a second time after recreation.
            if (!presenter.isInRestoreState(this)) {
                toast(R.string.toast_connection_error)
            }
        }
    }

    override fun makeNavigationAction(action: SignInNavigationAction) {
        // If no sign-in navigation is found, the action is silently dropped.
        getSignInNavigation(this)?.onNavigationAction(action)
    }


}
