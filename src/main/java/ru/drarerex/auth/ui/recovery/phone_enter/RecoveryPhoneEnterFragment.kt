/*
 * Phone-number entry step of the recovery flow, driven by an on-screen digital keyboard. Key
 * presses, backspace and the action button are forwarded to the presenter. The presenter owns the
 * typed number and pushes back the text to show, whether the button is enabled, the sending state
 * and any dialog to display. Navigation requests go to the sign-in host when one is found, and the
 * tech-support menu item is routed to the presenter.
 */
package ru.drarerex.auth.ui.recovery.phone_enter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthRecoveryPhoneEnterBinding
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class RecoveryPhoneEnterFragment :
    MvpAppCompatFragment(),
    IRecoveryPhoneEnterFragment,
    ISignInSubscreen {

    private var _binding: FragmentAuthRecoveryPhoneEnterBinding? = null
    private val binding get() = _binding!!

    private val presenter: RecoveryPhoneEnterPresenter by moxyPresenter {
        get()
    }

    companion object {

        fun newInstance() = RecoveryPhoneEnterFragment().apply {
            arguments = Bundle()
        }
    }

    override fun makeNavigationAction(sigInNavigationAction: SignInNavigationAction) {
        // When no sign-in navigation is found for this fragment, the action is silently dropped.
        getSignInNavigation(this)?.onNavigationAction(sigInNavigationAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_auth_sign_in, menu)
        menu.findItem(R.id.item_tech_support).isVisible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAuthRecoveryPhoneEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_tech_support -> {
                presenter.processTechSupportClick()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            digitalKeyboardView.apply {
                setOnInput { presenter.processInput(it) }
                setOnBackspace { presenter.processBackspace() }
            }
            actionButton.setOnClickListener {
                presenter.processActionClick()
            }
        }
    }

    override fun showInput(input: String) {
        // The full string from the presenter is written as is, replacing whatever the field held.
        binding.inputEditText.setText(input)
    }

    override fun showDialog(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    override fun updateActionButton(enabled: Boolean) {
        binding.apply {
            actionButton.isEnabled = enabled
        }
    }

    override fun showPhoneSendingState(loadingState: LoadingState, requestError: String?) {
        binding.apply {
            // Only LOADING shows the progress state; every other state, ERROR included, shows the
            // idle state.
            actionStateView.state = when (loadingState) {
                LoadingState.LOADING -> {
                    StateView.Companion.State.LOADING
                }

                else -> {
                    StateView.Companion.State.NOT_LOADING
                }
            }
            // Assigned in every state, so a null message clears any earlier text.
            errorTextView.text = requestError
            // The inline error and red colour need both ERROR and a message. For example, ERROR
            // with "Number not found" shows that text in red, while ERROR with null, or any other
            // state, hides the label and returns the input to black.
            if (loadingState == LoadingState.ERROR && requestError != null) {
                errorTextView.visible()
                inputEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_FE6B74))
            } else {
                errorTextView.invisible()
                inputEditText.setTextColor(Color.BLACK)
            }
            // An ERROR without a message is treated as a connection failure and reported by toast
            // instead of inline. The isInRestoreState check stops Moxy's replay of saved view
            // state after recreation from showing the toast again.
            if (loadingState == LoadingState.ERROR && requestError == null && !presenter.isInRestoreState(this@RecoveryPhoneEnterFragment)) {
                toast(R.string.toast_connection_error)
            }
        }
    }
}
