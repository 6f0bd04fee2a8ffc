/*
 * Screen where the user types the SMS code that confirms a PIN change, acting as a view for
 * ChangePinOtpPresenter. onCreate copies the ChangePinCode, card id and idempotence key from the
 * arguments into the presenter. Clicks, typed text and back presses are forwarded to the
 * presenter, which drives the screen through calls such as bindTimer, showErrorOtp and
 * showActionLoadingState. Navigation leaves through makeNavigationAction to the host that
 * implements IChangePinNavigation.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.otp

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.inject
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankChangePinCodeOtpBinding
import ru.drarerex.bank.model.ChangePinCode
import ru.drarerex.bank.model.ChangePinNavigationAction
import ru.drarerex.bank.ui.main_screens.settings.change_pin.IChangePinSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.longToast
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleSourceTextWatcher

class ChangePinOtpFragment : MvpAppCompatFragment(), IChangePinOtpFragment, IChangePinSubscreen {

    private var _binding: FragmentBankChangePinCodeOtpBinding? = null
    private val binding: FragmentBankChangePinCodeOtpBinding
        get() = _binding!!

    private val presenter by moxyPresenter { inject<ChangePinOtpPresenter>().value }

    /**
     * Enabled from the start, so while the view exists every back press goes to the presenter
     * instead of the default handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            presenter.processOnBackPressed()
        }
    }

    private var codeTextWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 added the typed getParcelable overload, and older releases only have the untyped
        // one, which infers ChangePinCode from the assignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            presenter.changePinCode = arguments?.getParcelable(
                CHANGE_PIN_CODE_EXTRA,
                ChangePinCode::class.java
            )
        } else {
            presenter.changePinCode = arguments?.getParcelable(CHANGE_PIN_CODE_EXTRA)
        }

        // Fragment arguments survive recreation, so these assignments hand the retained presenter
        // the same values each time the fragment is created.
        presenter.creditCardId = arguments?.getString(CARD_ID_EXTRA) ?: ""
        presenter.idempotenceKey = arguments?.getString(IDEMPOTENCE_KEY_EXTRA) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBankChangePinCodeOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so an
        // instance sitting on the back stack does not intercept back.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // bindTimer enables this line only when there is no countdown, so taps reach changePin
        // only after the timer ends.
        binding.smsTextView.setOnClickListener {
            presenter.changePin()
        }
        binding.actionButton.setOnClickListener {
            presenter.sendOtp()
        }
        binding.otpErrorView.setOnActionClick {
            presenter.cancelOtp()
        }
    }

    override fun onResume() {
        super.onResume()

        // The old watcher is removed before a new one is made, so repeated resumes leave a single
        // watcher forwarding every edit to processSmsInput.
        this.binding.inputEditText.removeTextChangedListener(codeTextWatcher)
        this.codeTextWatcher = SimpleSourceTextWatcher({ _, text -> presenter.processSmsInput(text.text.toString()) }, binding.inputEditText)
        this.binding.inputEditText.addTextChangedListener(codeTextWatcher)
    }

    override fun onDestroyView() {
        // The presenter's timer runs on: its ticks reach no view here (Moxy detached it at
        // onStop) and the latest is replayed to the next view; the presenter stops it at destroy.
        // Must run before _binding is cleared, because the binding getter throws afterwards.
        binding.inputEditText.removeTextChangedListener(codeTextWatcher)
        _binding = null
        super.onDestroyView()
    }

    override fun showSessionEnd() {

    }

    override fun hideErrorOtp() {
        binding.inputLayout.error = null
    }

    override fun showErrorOtp() {
        binding.inputLayout.error = getString(R.string.bank_otp_error)
    }

    override fun showData(phone: String?) {
        // Only the last four characters are shown, with a space after each pair: "+79001234567"
        // gives "4567", then "45 67 ".
        binding.subtitleTextView.text = getString(R.string.bank_enter_sms, phone?.takeLast(4)?.replace("..".toRegex(), "$0 "))
    }

    override fun bindTimer(secondsLeft: Int?, retryLimit: Int?) {
        // Either value missing means there is no countdown, so the line becomes an enabled,
        // underlined, dark resend link. Otherwise it is a disabled grey countdown.
        if (secondsLeft == null || retryLimit == null) {
            binding.smsTextView.text = getString(R.string.bank_sms_resend3)
            binding.smsTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.smsTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_1d1d1b
                )
            )
            binding.smsTextView.isEnabled = true
        } else {
            // The retry count picks the string: 12 uses bank_sms_resend and 3 uses
            // bank_sms_resend2, and both take secondsLeft, then retryLimit.
            if (retryLimit >= 10) {
                binding.smsTextView.text = getString(R.string.bank_sms_resend, secondsLeft, retryLimit)
            } else {
                binding.smsTextView.text = getString(R.string.bank_sms_resend2, secondsLeft, retryLimit)
            }
            binding.smsTextView.paintFlags = 0
            binding.smsTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_a4b1c2
                )
            )
            binding.smsTextView.isEnabled = false
        }
    }

    override fun showOtpErrorView() {
        // The keyboard is hidden first so it does not cover the error view, whose action button
        // calls the presenter's cancelOtp.
        binding.root.hideKeyboard()
        binding.otpErrorView.setTitleText(getString(R.string.bank_can_not_confirm_sms_title))
        binding.otpErrorView.setSubtitleText(getString(R.string.bank_can_not_confirm_sms_subtitle))
        binding.otpErrorView.setActive(true)
    }

    override fun showDebugOtp(otp: String?) {
        // Toasts only when the presenter supplies a code, so a null otp shows nothing.
        otp?.let { longToast(it) }
    }

    override fun showActionLoadingState(loadingState: LoadingState) {
        // Only LOADING shows the spinner, and every other LoadingState value maps to NOT_LOADING.
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    override fun enableActionButton(enable: Boolean) {
        binding.actionButton.isEnabled = enable
    }

    override fun makeNavigationAction(navigationAction: ChangePinNavigationAction) {
        // If getChangePinNavigation returns null, the action is dropped.
        getChangePinNavigation(this)?.onMakeNavigationAction(navigationAction)
    }

    override fun onBackPressed(): Boolean = IChangePinSubscreen.DefaultImpls.onBackPressed(this)

    companion object {

        private const val CHANGE_PIN_CODE_EXTRA = "change_pin_code"
        private const val CARD_ID_EXTRA = "card_id"
        private const val IDEMPOTENCE_KEY_EXTRA = "idempotence_key"

        fun newInstance(
            changePinCode: ChangePinCode?,
            cardId: String?,
            idempotenceKey: String?,
        ): ChangePinOtpFragment {
            return ChangePinOtpFragment().apply {
                // An empty bundle is set first so requireArguments cannot throw, and null inputs
                // are stored as null and meet the fallbacks in onCreate.
                arguments = bundleOf()
                requireArguments().apply {
                    putParcelable(CHANGE_PIN_CODE_EXTRA, changePinCode)
                    putString(CARD_ID_EXTRA, cardId)
                    putString(IDEMPOTENCE_KEY_EXTRA, idempotenceKey)
                }
            }
        }
    }
}
