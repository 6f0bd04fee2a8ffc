/*
 * Fragment screen for entering a Troika number during sign-up. It forwards keyboard digits,
 * backspace, skip and metadata-retry clicks to the presenter, and it draws whatever the presenter
 * pushes back: the typed text, the title and subtitle, and the loading or error states. The view
 * binding exists only between onCreateView and onDestroyView, so every show method depends on the
 * view being alive. Navigation is handed to the host found by getSignUpNavigation.
 */
package ru.drarerex.auth.ui.sign_up.troika_number

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.getKoin

import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthSignUpTroikaNumberBinding
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationTroikaMetadata
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class SignUpTroikaNumberFragment : MvpAppCompatFragment(), ISignUpTroikaNumberFragment, ISignUpSubscreen {

    private var _binding: FragmentAuthSignUpTroikaNumberBinding? = null
    /**
     * Non-null accessor over the nullable backing field. It throws if touched before onCreateView
     * or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Koin creates the presenter only when Moxy needs a new one, so the same presenter and its
     * typed input outlive view recreation.
     */
    private val presenter by moxyPresenter { getKoin().get<SignUpTroikaNumberPresenter>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAuthSignUpTroikaNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops view references, because the fragment instance can live on after its view is
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        // Listeners are wired here, after onCreateView has created the binding they attach to.
        setListeners()
    }

    private fun setListeners() {
        binding.apply {
            skipButton.setOnClickListener {
                presenter.processSkipClick()
            }

            // The raw keyboard value is passed on unchecked; the presenter enforces the length
            // limit.
            digitalKeyboardView.setOnInput {
                presenter.processInput(it)
            }

            digitalKeyboardView.setOnBackspace {
                presenter.processBackspace()
            }

            metadataStateView.setOnRetryClick {
                presenter.processMetadataRetryClick()
            }
        }
    }

    override fun showInput(input: String) {
        binding.inputEditText.setText(input)
    }

    override fun showMetadata(metadata: AuthRegistrationTroikaMetadata) {
        binding.apply {
            titleTextView.text = metadata.title
            subtitleTextView.text = metadata.subtitle
        }
    }

    /**
     * Shows loading progress and errors for the title and subtitle metadata; the three
     * LoadingState values map one-to-one onto StateView states.
     */
    override fun showMetadataLoadingState(loadingState: LoadingState, errorText: String?) {
        binding.apply {
            metadataStateView.errorText = errorText
            metadataStateView.state = when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        }
    }

    /**
     * Only LOADING shows the progress view; NONE and ERROR both hide it.
     */
    override fun showTroikaNumberSendingState(loadingState: LoadingState, errorText: String?) {
        binding.actionStateView.state = when (loadingState) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }
        binding.errorTextView.text = errorText
        // An error with a message is shown inline under the input, and the digits turn red. Any
        // other state hides the label and restores black text. invisible keeps the label's layout
        // space, so the input does not jump.
        if (loadingState == LoadingState.ERROR && errorText != null) {
            binding.errorTextView.visible()
            binding.inputEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_FE6B74))
        } else {
            // Every non-error call lands here, so the presenter's NONE call on each keystroke
            // clears a previous error.
            binding.errorTextView.invisible()
            binding.inputEditText.setTextColor(Color.BLACK)
        }
        // An error with no message comes from a non-ClientException failure, and it is shown as a
        // generic connection toast instead.
        if (loadingState == LoadingState.ERROR && errorText == null) {
            // When Moxy replays saved commands to a recreated view, this skips the toast so an old
            // error does not pop up again.
            if (!presenter.isInRestoreState(this)) {
                toast(R.string.toast_connection_error)
            }
        }
    }

    override fun makeNavigationAction(action: SignUpNavigationAction) {
        // If no navigation host is found, the safe call drops the action silently.
        getSignUpNavigation(this)?.onNavigationAction(action)
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle; the screen takes no parameters.
         */
        fun newInstance(): SignUpTroikaNumberFragment {
            val fragment = SignUpTroikaNumberFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

}
