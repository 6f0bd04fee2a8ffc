/*
 * Shows the recovery step where the user re-enters a new four-digit code, forwarding each key from
 * the on-screen digital keyboard to a Koin-provided Moxy presenter and rendering what that
 * presenter reports. The code to match arrives as a fragment argument and is handed to the
 * presenter in onCreate, before any key can reach it. In return the view updates the digit
 * indicator and error text, switches the action state view between loading and idle, shows dialogs
 * whose buttons call back into the presenter, and passes navigation actions to the sign-in
 * navigation handler.
 */
package ru.drarerex.auth.ui.recovery.confirm_password_enter

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.getKoin

import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthRecoveryConfirmPasswordEnterBinding
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class RecoveryConfirmPasswordEnterFragment : MvpAppCompatFragment(),
    IRecoveryConfirmPasswordEnterFragment, ISignInSubscreen {

    private var _binding: FragmentAuthRecoveryConfirmPasswordEnterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { getKoin().get<RecoveryConfirmPasswordEnterPresenter>() }

    companion object {
        /**
         * A null password is stored as-is under the "new_password" key; onCreate turns a missing
         * or null value into an empty string.
         */
        fun newInstance(newPassword: String?): RecoveryConfirmPasswordEnterFragment {
            val fragment = RecoveryConfirmPasswordEnterFragment()
            val args = Bundle()
            args.putString("new_password", newPassword)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the view exists, so the presenter has the code to compare against by the
        // time the first key press arrives.
        presenter.newPassword = arguments?.getString("new_password") ?: ""
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthRecoveryConfirmPasswordEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.digitalKeyboardView.setOnInput { presenter.processInput(it) }
        binding.digitalKeyboardView.setOnBackspace { presenter.processBackspace() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_auth_sign_in, menu)
        // Forces the tech support item visible, whatever its state in the inflated sign-in menu.
        menu.findItem(R.id.item_tech_support).isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.item_tech_support) {
            presenter.processTechSupportClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy;
        // view callbacks after this point would reach a null binding.
        _binding = null
        super.onDestroyView()
    }

    override fun makeNavigationAction(action: SignInNavigationAction) {
        // If getSignInNavigation finds no handler for this fragment, the action is dropped without
        // effect.
        getSignInNavigation(this)?.onNavigationAction(action)
    }

    override fun clearCode() {
        // The input widget takes the number of filled digits, so 0 empties the indicator.
        binding.inputEditText.check(0)
    }

    override fun showInput(input: String) {
        binding.errorTextView.invisible()
        // Only the length is passed on: for input "12" the indicator shows two filled positions,
        // never the digits themselves.
        binding.inputEditText.check(input.length)
    }

    /**
     * A true argument means the codes differ: it marks the input with an error and shows the
     * mismatch text, while false only hides the error text.
     */
    override fun showInputCorrectness(correctness: Boolean) {
        if (correctness) {
            binding.inputEditText.setError()
            binding.errorTextView.text = getString(R.string.auth_passwords_not_equal)
            binding.errorTextView.visible()
        } else {
            binding.errorTextView.invisible()
        }
    }

    override fun showPasswordConfirmSendingState(state: LoadingState, errorMessage: String?) {
        // Only LOADING shows progress; NONE and ERROR both leave the view idle.
        binding.actionStateView.state = when (state) {
            LoadingState.LOADING -> {
                StateView.Companion.State.LOADING
            }

            else -> {
                StateView.Companion.State.NOT_LOADING
            }
        }

        binding.errorTextView.text = errorMessage

        // Error text is shown only for an ERROR carrying a message, so every other call also hides
        // an error shown earlier.
        if (state == LoadingState.ERROR && errorMessage != null) {
            binding.errorTextView.visible()
        } else {
            binding.errorTextView.invisible()
        }

        // An ERROR without a message gets a generic connection toast instead, skipped while Moxy
        // is restoring the view state so a replayed error does not toast again.
        if (state == LoadingState.ERROR && errorMessage == null && !presenter.isInRestoreState(this)) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showUseBiometricDialog() {
        // Not cancelable, so the user must answer; each button passes its choice to the presenter,
        // which saves it and moves on.
        AlertDialog.Builder(requireContext()).create().apply {
            setMessage(getString(R.string.auth_use_biometric))
            setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.button_yes)) { _, _ ->
                presenter.saveBiometricAgreementAndSkipScreen(true)
            }
            setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.button_no)) { _, _ ->
                presenter.saveBiometricAgreementAndSkipScreen(false)
            }
            setCancelable(false)
        }.show()
    }

    override fun showSuccessDialog() {
        // OK is the only way out; the presenter then decides whether to ask about biometrics or
        // open the main screen.
        AlertDialog.Builder(requireContext()).create().apply {
            setTitle(getString(R.string.auth_success))
            setMessage(getString(R.string.auth_password_changed))
            setCancelable(false)
            setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.auth_button_ok)) { _, _ ->
                presenter.processSuccessDialogClick()
            }
        }.show()
    }

}
