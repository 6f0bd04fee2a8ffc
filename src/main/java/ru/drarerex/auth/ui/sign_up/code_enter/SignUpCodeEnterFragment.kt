/*
 * Runs the sign-up confirmation-code screen as a passive Moxy view. Digits and backspaces from the
 * on-screen keyboard go to the presenter, which sends back the input text, resend-timer ticks,
 * metadata and loading or error states. An optional error message travels through the fragment
 * arguments and reaches the presenter in onCreate, before any view exists. Dialog results under
 * "auth_sign_up_phone_confirm" are also routed to the presenter. The timer is stopped in
 * onDestroyView and checked again in each onViewCreated.
 */
package ru.drarerex.auth.ui.sign_up.code_enter

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthSignUpCodeEnterBinding
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationPhoneConfirmMetadata
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class SignUpCodeEnterFragment : MvpAppCompatFragment(), ISignUpCodeEnterFragment, ISignUpSubscreen {

    /**
     * The presenter is built by Koin inside moxyPresenter, so Moxy keeps the same instance across
     * view recreation.
     */
    private val presenter by moxyPresenter { get<SignUpCodeEnterPresenter>() }
    private var _binding: FragmentAuthSignUpCodeEnterBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; using it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so a result from the confirmation
        // dialog reaches the presenter even while no view exists.
        setFragmentResultListener("auth_sign_up_phone_confirm", presenter::processDialogResult)

        // Set only by newInstance; it is null when no message was passed or there are no
        // arguments.
        val message = arguments?.getString("error_message")
        presenter.errorMessage = message
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthSignUpCodeEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        // The timer is stopped together with the view; checkTimer in onViewCreated is what resumes
        // it for the next view.
        presenter.destroyTimer()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        with(binding) {
            digitalKeyboardView.setOnInput { char -> presenter.processInput(char) }
            digitalKeyboardView.setOnBackspace { presenter.processBackspace() }
            actionLayout.setOnClickListener { presenter.confirmPhone() }
            metadataStateView.setOnRetryClick(presenter::processMetadataRetryClick)
        }

        // Called after the listeners are attached, so timer updates land on a fully wired view.
        presenter.checkTimer()
    }

    override fun back() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun bindTimer(minutes: Int?, seconds: Int?) {
        // Null minutes or seconds means no countdown, so the text is cleared and the resend action
        // is enabled. With a countdown, 1 and 25 use auth_timer, while 1 and 5 use auth_timer_2.
        if (minutes != null && seconds != null) {
            if (seconds >= 10) {
                binding.timerTextView.text = getString(
                    R.string.auth_timer,
                    minutes,
                    seconds
                )
            } else {
                binding.timerTextView.text = getString(
                    R.string.auth_timer_2,
                    minutes,
                    seconds
                )
            }
            binding.codeDoNotDeliveryTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_a4b1c2))
            // The resend action stays disabled and greyed while the countdown runs.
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

    override fun makeNavigationAction(action: SignUpNavigationAction) {
        // If no sign-up navigation is found, the action is dropped silently.
        getSignUpNavigation(this)?.onNavigationAction(action)
    }

    override fun showCodeSendingState(state: LoadingState, errorMessage: String?) {
        binding.apply {
            // Only LOADING shows progress on the action; NONE and ERROR both show NOT_LOADING.
            actionStateView.setState(
                when (state) {
                    LoadingState.LOADING -> StateView.Companion.State.LOADING
                    else -> StateView.Companion.State.NOT_LOADING
                }
            )
            // The text is always set, but it is visible only in ERROR with a non-null message,
            // which also turns the input red.
            errorTextView.text = errorMessage

            if (state == LoadingState.ERROR && errorMessage != null) {
                errorTextView.visible()
                inputEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_FE6B74))
            } else {
                errorTextView.invisible()
                inputEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
            }
        }

        // An ERROR without a message is treated as a connection failure and shown as a toast,
        // except while Moxy replays saved state, so a recreated view does not toast again.
        if (state == LoadingState.ERROR && errorMessage == null && !presenter.isInRestoreState(this)) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    override fun showInput(input: String?) {
        binding.inputEditText.setText(input)
    }

    override fun showMetadata(metadata: AuthRegistrationPhoneConfirmMetadata) {
        binding.titleTextView.text = metadata.title
        binding.subtitleTextView.text = metadata.subtitle
        // If onFail is null, the label text becomes null.
        binding.codeDoNotDeliveryTextView.text = metadata.onFail?.title
    }

    override fun showMetadataLoadingState(state: LoadingState, errorMessage: String?) {
        // The error text is set in every state; the StateView decides when to show it.
        binding.metadataStateView.setErrorText(errorMessage)
        binding.metadataStateView.setState(
            when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    companion object {

        /**
         * With the default null, the key is stored with a null value, and onCreate hands null to
         * the presenter.
         */
        fun newInstance(errorMessage: String? = null): SignUpCodeEnterFragment {
            val fragment = SignUpCodeEnterFragment()
            fragment.arguments = Bundle().apply {
                putString("error_message", errorMessage)
            }
            return fragment
        }
    }
}
