/*
 * Runs the SMS-code step of card activation. It passes the card id and PIN from its arguments to a
 * Moxy presenter, forwards typed digits and taps to that presenter, and draws what the presenter
 * pushes back: loading states, the masked phone, errors and the resend countdown. The argument
 * keys written in newInstance must match the ones read in onCreate. The view binding exists only
 * between onCreateView and onDestroyView. The text watcher is attached in onResume and detached in
 * onDestroyView.
 */
package ru.drarerex.bank.ui.card_activation.otp

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankCardActivationOtpBinding
import ru.drarerex.bank.model.CardActivationNavigationAction
import ru.drarerex.bank.ui.card_activation.ICardActivationSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView.Companion.State
import ru.drarerex.core_ui.widgets.listeners.SimpleSourceTextWatcher

class CardActivationOtpFragment : MvpAppCompatFragment(), ICardActivationOtpFragment,
    ICardActivationSubscreen {

    companion object {

        /**
         * The arguments Bundle lets the card id and PIN survive re-creation of the fragment.
         * onCreate copies them into the presenter under the same "card_id" and "pin_code" keys.
         */
        fun newInstance(cardId: String, pinCode: String): CardActivationOtpFragment {
            val fragment = CardActivationOtpFragment()
            val args = Bundle()

            args.putString("card_id", cardId)
            args.putString("pin_code", pinCode)

            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentBankCardActivationOtpBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private var codeTextWatcher: TextWatcher? = null

    private val presenter by moxyPresenter { get<CardActivationOtpPresenter>() }

    /**
     * Created enabled, so back presses always go to the presenter and never to the default back
     * handling. It is registered with viewLifecycleOwner, so it is removed when the view is
     * destroyed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            presenter.processOnBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If an argument is missing, the presenter gets an empty string instead of null.
        presenter.cardId = arguments?.getString("card_id").orEmpty()
        presenter.pinCode = arguments?.getString("pin_code").orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBankCardActivationOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter's timer runs on: its ticks reach no view here (Moxy detached it at
        // onStop) and the latest is replayed to the next view; the presenter stops it at destroy.
        binding.inputEditText.removeTextChangedListener(codeTextWatcher)
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Removing the previous watcher first means only one watcher is active after repeated
        // pause and resume cycles that keep the same view. On the first resume codeTextWatcher is
        // still null.
        binding.inputEditText.removeTextChangedListener(codeTextWatcher)
        codeTextWatcher = SimpleSourceTextWatcher(
            onTextChanged = { _, text ->
                presenter.processSmsInput(text.rawText)
            },
            source = binding.inputEditText
        )
        binding.inputEditText.addTextChangedListener(codeTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(toolbar = binding.toolbar)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        binding.smsTextView.setOnClickListener {
            presenter.generateOtp()
        }
        binding.metadataStateView.onRetryClick = {
            presenter.generateOtp()
        }
        // The error view's action button calls the presenter's cancelOtp directly through a method
        // reference.
        binding.otpErrorView.setOnActionClick(presenter::cancelOtp)

        presenter.log()
    }

    override fun showActionLoadingState(state: LoadingState) {
        binding.root.hideKeyboard()

        // Only LOADING shows the progress state. ERROR and every other value show as NOT_LOADING.
        binding.actionStateView.state = (
            when (state) {
                LoadingState.LOADING -> State.LOADING
                else -> State.NOT_LOADING
            }
        )
    }

    override fun showMetadataLoadingState(state: LoadingState, isSuccess: Boolean) {
        binding.root.hideKeyboard()

        binding.metadataStateView.activeBackgroundColor = (
            if (isSuccess) {
                Color.WHITE
            } else {
                ContextCompat.getColor(requireContext(), R.color.white_CCFFFFFF)
            }
        )
        // ERROR is shown inside the state view only when isSuccess is true. When isSuccess is
        // false, an ERROR leaves the view NOT_LOADING and a toast is shown instead.
        binding.metadataStateView.state = (
            when {
                state == LoadingState.LOADING -> State.LOADING
                state == LoadingState.ERROR && isSuccess -> State.ERROR
                else -> State.NOT_LOADING
            }
        )

        // The toast is skipped while the presenter reports that this view is being restored, so a
        // replayed error does not raise it a second time.
        if (state == LoadingState.ERROR
            && !isSuccess
            && !presenter.isInRestoreState(this)
        ) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showData(phone: String) {
        binding.subtitleTextView.text = getString(
            R.string.bank_enter_sms,
            phone.takeLast(4).replace("..".toRegex(), "$0 ")
        )
    }

    override fun showSessionEnd() {

    }

    override fun showErrorOtp(show: Boolean) {
        binding.errorTextView.isVisible = show
    }

    override fun showOtpErrorView() {
        binding.root.hideKeyboard()

        binding.otpErrorView.setTitleText(
            getString(R.string.bank_can_not_confirm_sms_title)
        )
        binding.otpErrorView.setSubtitleText(
            getString(R.string.bank_can_not_confirm_sms_subtitle)
        )
        binding.otpErrorView.isActive = true
    }

    override fun bindTimer(minutes: Int?, seconds: Int?) {
        // A null minute or second means the countdown is over. The text then turns into an
        // enabled, underlined link that calls generateOtp when tapped.
        if (minutes != null && seconds != null) {
            // Single-digit seconds use a separate string resource. For example, minutes 1 and
            // seconds 5 take the second branch, while 1 and 30 take the first.
            if (seconds >= 10) {
                binding.smsTextView.text = getString(R.string.bank_sms_resend, minutes, seconds)
            } else {
                binding.smsTextView.text = getString(
                    R.string.bank_sms_resend2,
                    minutes,
                    seconds
                )
            }
            // Setting the flags to 0 removes the underline set in the else branch, and any other
            // paint flags too.
            binding.smsTextView.paintFlags = 0
            binding.smsTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.grey_a4b1c2)
            )
            binding.smsTextView.isEnabled = false
        } else {
            binding.smsTextView.text = getString(R.string.bank_sms_resend3)
            binding.smsTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.smsTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b)
            )
            binding.smsTextView.isEnabled = true
        }
    }

    override fun makeNavigationAction(action: CardActivationNavigationAction) {
        // If no activation navigation is found for this fragment, the action is dropped without an
        // error.
        getCardActivationNavigation(this)?.onNavigationAction(action)
    }
}
