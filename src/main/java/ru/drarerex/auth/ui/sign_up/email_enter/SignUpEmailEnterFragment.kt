/*
 * Shows the email step of sign-up and forwards each user action to a presenter that Koin creates
 * and Moxy holds. The presenter sends state back through the view callbacks, which write it into
 * the view binding. That binding exists only between onCreateView and onDestroyView. Text edits,
 * button clicks and retry taps go to the presenter. Navigation actions go to whatever
 * getSignUpNavigation returns for this fragment.
 */
package ru.drarerex.auth.ui.sign_up.email_enter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthSignUpEmailEnterBinding
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationEmailMetadata
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher

class SignUpEmailEnterFragment : MvpAppCompatFragment(), ISignUpEmailEnterFragment, ISignUpSubscreen {

    private var _binding: FragmentAuthSignUpEmailEnterBinding? = null
    /**
     * Non-null accessor over _binding. It throws if used before onCreateView or after
     * onDestroyView has cleared the field.
     */
    private val binding: FragmentAuthSignUpEmailEnterBinding get() = _binding!!

    private val presenter by moxyPresenter {
        get<SignUpEmailEnterPresenter>()
    }

    /**
     * Kept as one instance in a field so that onDestroyView can remove the same watcher object
     * that onViewCreated added.
     */
    private val emailTextChangedListener = SimpleTextWatcher { presenter.processEmailChange(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAuthSignUpEmailEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Must run before _binding is cleared, because after that the binding accessor throws and
        // the watcher could no longer be reached.
        binding.inputEditText.removeTextChangedListener(emailTextChangedListener)
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)

        binding.actionButton.setOnClickListener { presenter.processActionButtonClick() }
        binding.laterTextView.setOnClickListener { presenter.processSkipClick() }
        binding.metadataStateView.setOnRetryClick(presenter::processMetadataRetryClick)
        binding.inputEditText.addTextChangedListener(emailTextChangedListener)
    }

    override fun showEmailSendingState(state: LoadingState, errorMessage: String?) {
        binding.actionStateView.setState(
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
        // The field error appears only for ERROR with a message. Every other state, including
        // LOADING and NONE, clears it.
        binding.inputLayout.error = if (state == LoadingState.ERROR && errorMessage != null) errorMessage else null
        // ERROR without a message becomes a generic connection toast instead. The isInRestoreState
        // check keeps the toast from appearing again when Moxy replays saved state to a re-created
        // view.
        if (state == LoadingState.ERROR && errorMessage == null && !presenter.isInRestoreState(this))
            toast(R.string.toast_connection_error)
    }

    override fun showInputCorrectness(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }

    override fun showMetadata(metadata: AuthRegistrationEmailMetadata) {
        binding.titleTextView.text = metadata.title
        binding.subtitleTextView.text = metadata.subtitle
    }

    override fun showMetadataLoadingState(state: LoadingState, errorMessage: String?) {
        // The error text is set before the state on every call, so a null message also replaces
        // any earlier text.
        binding.metadataStateView.setErrorText(errorMessage)
        binding.metadataStateView.setState(
            when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun makeNavigationAction(action: SignUpNavigationAction) {
        // If no sign-up navigation is returned, the action is dropped silently.
        getSignUpNavigation(this)?.onNavigationAction(action)
    }

    companion object {

        fun newInstance() =
            SignUpEmailEnterFragment().apply {
                arguments = Bundle()
            }
    }

}
