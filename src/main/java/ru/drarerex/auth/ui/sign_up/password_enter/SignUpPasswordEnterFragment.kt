/*
 * Shows the sign-up step where the user types a four-character password on an on-screen keyboard,
 * and forwards every key press, backspace and retry tap to a Moxy presenter. The presenter owns
 * the typed text and all loading state; this view only draws what the presenter pushes back
 * through the view-interface callbacks. The binding exists only between onCreateView and
 * onDestroyView, so any callback that touches it relies on Moxy delivering commands only while the
 * view is attached.
 */
package ru.drarerex.auth.ui.sign_up.password_enter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthSignUpPasswordEnterBinding
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationPasswordMetadata
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class SignUpPasswordEnterFragment : MvpAppCompatFragment(), ISignUpPasswordEnterFragment,
    ISignUpSubscreen {

    companion object {

        /**
         * Always creates an empty arguments bundle, since the screen needs no parameters.
         */
        fun newInstance(): SignUpPasswordEnterFragment {
            return SignUpPasswordEnterFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var _binding: FragmentAuthSignUpPasswordEnterBinding? = null
    /**
     * Throws if read outside the onCreateView–onDestroyView window.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<SignUpPasswordEnterPresenter>() }

    override fun clearCode() {
        // Resets the input field's count of filled positions to zero.
        binding.inputEditText.check(0)
    }

    override fun makeNavigationAction(action: SignUpNavigationAction) {
        // The safe call makes this a no-op when no sign-up navigation host is found for this
        // fragment.
        getSignUpNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAuthSignUpPasswordEnterBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Released before the super call so the destroyed view hierarchy is not held after the
        // view is gone.
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        binding.digitalKeyboardView.setOnInput{ presenter.processInput(it) }
        binding.digitalKeyboardView.setOnBackspace { presenter.processBackspace() }
        // Retrying reloads only the title metadata, not the password request.
        binding.metadataStateView.onRetryClick = (presenter::processMetadataRetryClick)
    }

    override fun showInput(text: String) {
        // Only the length reaches the field, so it shows how many positions are filled, never the
        // characters themselves.
        binding.inputEditText.check(text.length)
    }

    override fun showMetadataLoadingState(state: LoadingState, error: String?) {
        binding.metadataStateView.errorText = (error)
        // Each of the three loading states maps one-to-one onto a state of the metadata view.
        binding.metadataStateView.state = (when (state) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        })
    }

    override fun showMetadata(metadata: AuthRegistrationPasswordMetadata) {
        binding.titleTextView.setText(metadata.title)
        binding.subtitleTextView.setText(metadata.subtitle)
    }

    override fun showPasswordSendingState(state: LoadingState, error: String?) {
        // ERROR maps to NOT_LOADING here, because errors appear in the text line or as a toast
        // rather than in the action state view.
        binding.actionStateView.state = (when (state) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        })

        // Set even when the view is hidden, so a null error also clears any earlier message.
        binding.errorTextView.setText(error)
        if (state == LoadingState.ERROR && error != null) {
            binding.errorTextView.visible()

            binding.inputEditText.setError()
        } else {
            binding.errorTextView.invisible()
        }

        // A null error means a non-client failure, reported as a toast instead; skipping it during
        // Moxy's state restore keeps a replayed ERROR command, for example after rotation, from
        // showing the toast again.
        if (state == LoadingState.ERROR && error == null && presenter.isInRestoreState(this).not()) {
            toast(R.string.toast_connection_error)
        }
    }

}
